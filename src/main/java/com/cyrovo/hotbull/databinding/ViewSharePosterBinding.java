/*
 * Holds the views of the share poster layout: the constraint container, the poster and QR images,
 * and the tip text. It also creates the binding either by inflating view_share_poster or by
 * attaching to an existing view. Each overload without a component argument delegates to the one
 * that takes DataBindingUtil's default component. Those pass the layout id to ViewDataBinding,
 * which builds the binding for that layout.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

public abstract class ViewSharePosterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consPoster;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvTip;

  /**
   * Subclasses pass in the views they located, and each field is assigned once here and never
   * changed.
   */
  protected ViewSharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consPoster, ImageView ivPoster, ImageView ivQr, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consPoster = consPoster;
    this.ivPoster = ivPoster;
    this.ivQr = ivQr;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSharePosterBinding>inflateInternal(inflater, R.layout.view_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<ViewSharePosterBinding>inflateInternal(inflater, R.layout.view_share_poster, null, false, component);
  }

  public static ViewSharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSharePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a view_share_poster layout.
    return (ViewSharePosterBinding)bind(component, view, R.layout.view_share_poster);
  }
}
