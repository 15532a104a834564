/*
 * Typed holder for three text views of the item_balance layout, plus the calls that create it.
 * Each inflate and bind overload without a component fills in DataBindingUtil's default component.
 * It then hands off to the overload that takes one, which asks ViewDataBinding to inflate or bind
 * R.layout.item_balance and returns the binding for it.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

/**
 * Binding for R.layout.item_balance, one balance or diamond flow: its remark, time and amount.
 */
public abstract class ItemBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEarning, TextView tvTime, TextView tvTitle) {
    // The superclass is set up first; the views are then kept in final fields, so they cannot be
    // swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEarning = tvEarning;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemBalanceBinding>inflateInternal(inflater, R.layout.item_balance, null, false, component);
  }

  public static ItemBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_balance layout for this cast to hold.
    return (ItemBalanceBinding)bind(component, view, R.layout.item_balance);
  }
}
