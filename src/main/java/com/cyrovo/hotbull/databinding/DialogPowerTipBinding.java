/*
 * Wraps the power tip dialog layout, exposing one ImageView, one LinearLayout and three TextViews
 * as final fields. Callers obtain it by inflating R.layout.dialog_power_tip or by binding a view
 * already inflated from it. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), so the deprecated component versions hold the only calls
 * to inflateInternal and the base bind.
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

import com.cyrovo.hotbull.R;

public abstract class DialogPowerTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is stored exactly once after ViewDataBinding receives the component, root and
   * _localFieldCount.
   */
  protected DialogPowerTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llInfo, TextView tvContent, TextView tvKnow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPowerTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPowerTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root, which must then be non-null.
    return ViewDataBinding.<DialogPowerTipBinding>inflateInternal(inflater, R.layout.dialog_power_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPowerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPowerTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<DialogPowerTipBinding>inflateInternal(inflater, R.layout.dialog_power_tip, null, false, component);
  }

  public static DialogPowerTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPowerTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_power_tip gives a binding of this type here.
    return (DialogPowerTipBinding)bind(component, view, R.layout.dialog_power_tip);
  }
}
