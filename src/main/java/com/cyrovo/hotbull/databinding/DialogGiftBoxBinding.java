/*
 * Holds an ImageView, a TextView and an ExpandTextView from the gift box dialog layout. It builds
 * the binding either by inflating R.layout.dialog_gift_box or by wrapping a view already inflated
 * from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component versions, so every route reaches inflateInternal or the base bind with the same layout
 * id.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.ExpandTextView;
import com.cyrovo.hotbull.R;

public abstract class DialogGiftBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final ExpandTextView tvSign;

  /**
   * Subclasses pass the three views in field order after the base class has been set up with the
   * root and _localFieldCount.
   */
  protected DialogGiftBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCoin, ExpandTextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvSign = tvSign;
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent, when given, supplies layout params for the inflated root even if attachToRoot is
    // false.
    return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_gift_box, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the dialog code decides where the returned
    // root goes.
    return ViewDataBinding.<DialogGiftBoxBinding>inflateInternal(inflater, R.layout.dialog_gift_box, null, false, component);
  }

  public static DialogGiftBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of dialog_gift_box, since the result is cast to this type.
    return (DialogGiftBoxBinding)bind(component, view, R.layout.dialog_gift_box);
  }
}
