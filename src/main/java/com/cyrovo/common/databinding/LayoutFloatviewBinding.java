/*
 * Exposes typed references to the views of the layout_floatview layout: a CountDownView ring, two
 * ImageViews, a RelativeLayout and a TextView, all stored final from the constructor. The static
 * inflate overloads build the tree from R.layout.layout_floatview, and bind wraps a tree that
 * already exists. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.cyrovo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.R;
import com.cyrovo.common.view.floatview.CountDownView;

public abstract class LayoutFloatviewBinding extends ViewDataBinding {
  /**
   * CountDownView builds its animator in init, so inflating this layout prepares the countdown
   * ring but does not start it; startAnim must be called on countView.
   */
  @NonNull
  public final CountDownView countView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvCoin;

  protected LayoutFloatviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countView, ImageView ivGift, ImageView ivPic, RelativeLayout rlPic,
      TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.ivGift = ivGift;
    this.ivPic = ivPic;
    this.rlPic = rlPic;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<LayoutFloatviewBinding>inflateInternal(inflater, R.layout.layout_floatview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the returned root view into a
    // container.
    return ViewDataBinding.<LayoutFloatviewBinding>inflateInternal(inflater, R.layout.layout_floatview, null, false, component);
  }

  public static LayoutFloatviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_floatview tree, because the result is cast to this
    // binding type.
    return (LayoutFloatviewBinding)bind(component, view, R.layout.layout_floatview);
  }
}
