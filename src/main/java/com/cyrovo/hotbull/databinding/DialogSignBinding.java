/*
 * Provides final references to the eight views of the sign dialog layout, including an
 * ExpandTextView and three LinearLayouts. It creates the binding by inflating R.layout.dialog_sign
 * or by wrapping an existing view of that layout. Overloads without a component route through
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, so inflation and binding each
 * happen in one place per path. A subclass supplies the views via the protected constructor.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.ExpandTextView;
import com.cyrovo.hotbull.R;

public abstract class DialogSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llSignView1;

  @NonNull
  public final LinearLayout llSignView2;

  @NonNull
  public final ExpandTextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the field order. With three LinearLayouts in a row, llSign, llSignView1
   * and llSignView2 must be passed in that order, or the fields hold the wrong views.
   */
  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv,
      ImageView ivClose, LinearLayout llSign, LinearLayout llSignView1, LinearLayout llSignView2,
      ExpandTextView tvSign, TextView tvSignDay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
    this.llSign = llSign;
    this.llSignView1 = llSignView1;
    this.llSignView2 = llSignView2;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this method only ever inflates dialog_sign.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, which the caller attaches itself, for example as dialog
    // content.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, null, false, component);
  }

  public static DialogSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_sign for the cast to succeed.
    return (DialogSignBinding)bind(component, view, R.layout.dialog_sign);
  }
}
