/*
 * Gives typed, final access to the root container, the back image and the MyWebView of
 * activity_play. ActivityPlayBindingImpl fills them from mapBindings slots 0 to 2 and clears the
 * root's tag once it is mapped. The static overloads either inflate activity_play through
 * inflateInternal or map an existing tree through bind, using the default component unless one is
 * passed. With no variables in the layout, nothing is ever bound into these views.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.MyWebView;
import com.cyrovo.hotbull.R;

/**
 * Binding for R.layout.activity_play: a back button over the page web view.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyWebView webView;

  /**
   * activityPlay receives slot 0, the view passed in as root, so it is the same view as getRoot();
   * ivBack is slot 1 and webView slot 2.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityPlay, ImageView ivBack, MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPlay = activityPlay;
    this.ivBack = ivBack;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the overload above supplies the default.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and the caller must place it.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  public static ActivityPlayBinding bind(@NonNull View view) {
    // Maps an already inflated activity_play tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_play, or the cast to this type will not
    // hold.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
