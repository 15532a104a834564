/*
 * Holds the root container, the back image, the grid list and three text views of activity_sign as
 * final fields. ActivitySignBindingImpl casts the mapBindings slots into the constructor and
 * clears the root's tag. The static overloads end in inflateInternal or bind with this layout's
 * id, with either the default component or the one given. Because the layout has no variables,
 * each rebind only clears a dirty flag, and callers fill the views themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.hotbull.R;

/**
 * Typed holder for the views of activity_sign: the day count, the 7-day grid and the rule text.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consSign;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields come in name order, not slot order: consSign is slot 0 (the root), ivBack slot 1,
   * recyclerView slot 4, tvDesc slot 2, tvSignDay slot 3 and tvTip slot 5. The three TextViews
   * share a type, so a wrong index in the Impl would still compile.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consSign, ImageView ivBack, RecyclerView recyclerView, TextView tvDesc,
      TextView tvSignDay, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consSign = consSign;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvSignDay = tvSignDay;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component directly; the overload above supplies the default.
   */
  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivitySignBinding>inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }

  public static ActivitySignBinding bind(@NonNull View view) {
    // Maps an existing activity_sign tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_sign, or the cast to this type will not
    // hold.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }
}
