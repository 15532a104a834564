/*
 * Exposes the three views of the activity_video layout as final fields, and offers static ways to
 * get them. inflate builds the view tree from the layout, and bind wraps a tree that already
 * exists. Every route ends in the ViewDataBinding helpers, which create the subclass that matches
 * the layout id; the protected constructor only stores the views that subclass hands in. Overloads
 * that take no component fill it from DataBindingUtil.getDefaultComponent().
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.hotbull.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_video: a refreshable video list and a full-screen container.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other two view fields.
   */
  @NonNull
  public final SmartRefreshLayout consVideo;

  @NonNull
  public final RecyclerView listItemRecycler;

  @NonNull
  public final FrameLayout videoFullContainer;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout consVideo, RecyclerView listItemRecycler, FrameLayout videoFullContainer) {
    // The base class is set up before any view field is assigned; each final field then gets its
    // single value from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.consVideo = consVideo;
    this.listItemRecycler = listItemRecycler;
    this.videoFullContainer = videoFullContainer;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default component, which is null
    // unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and without layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated earlier instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_video, or the cast to this type will not
    // hold.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
