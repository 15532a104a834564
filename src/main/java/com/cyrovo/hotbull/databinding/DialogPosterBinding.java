/*
 * Keeps final references to eight views of the poster dialog layout: two ConstraintLayouts, three
 * ImageViews and three TextViews. It obtains a binding by inflating R.layout.dialog_poster or by
 * binding a view already built from it. The shorter inflate and bind methods supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which alone call
 * into ViewDataBinding. The protected constructor is how a subclass hands over the located views.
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

public abstract class DialogPosterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consPoster;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWeChat;

  /**
   * The eight views arrive in the same order as the fields, each assigned once. A subclass that
   * swaps two of the same type, such as the two ConstraintLayouts, would compile but point the
   * fields at the wrong views.
   */
  protected DialogPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consPoster, ImageView ivClose, ImageView ivPoster, ImageView ivQr,
      ConstraintLayout rlBottom, TextView tvMoment, TextView tvTip, TextView tvWeChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consPoster = consPoster;
    this.ivClose = ivClose;
    this.ivPoster = ivPoster;
    this.ivQr = ivQr;
    this.rlBottom = rlBottom;
    this.tvMoment = tvMoment;
    this.tvTip = tvTip;
    this.tvWeChat = tvWeChat;
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root lets its layout params apply; attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<DialogPosterBinding>inflateInternal(inflater, R.layout.dialog_poster, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view comes back unattached.
    return ViewDataBinding.<DialogPosterBinding>inflateInternal(inflater, R.layout.dialog_poster, null, false, component);
  }

  public static DialogPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the view up against dialog_poster, and the cast yields this binding
    // type.
    return (DialogPosterBinding)bind(component, view, R.layout.dialog_poster);
  }
}
