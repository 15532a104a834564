/*
 * Holds typed references to the five views of the item_sign_normal layout, so callers can reach
 * them without looking each one up by id. The class is abstract, so the instance the factories
 * return is a subclass that sets the final fields once in its constructor. Each inflate or bind
 * overload without a component argument forwards to its sibling, passing
 * DataBindingUtil.getDefaultComponent(). Only the component-taking overloads pass the layout id on
 * to ViewDataBinding.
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

public abstract class ItemSignNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ExpandTextView tvExtra;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored as given, in
   * the same order as the fields are declared.
   */
  protected ItemSignNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, LinearLayout llInfo, TextView tvDay, ExpandTextView tvExtra,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.llInfo = llInfo;
    this.tvDay = tvDay;
    this.tvExtra = tvExtra;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root, if present,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignNormalBinding>inflateInternal(inflater, R.layout.item_sign_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view that has no parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemSignNormalBinding>inflateInternal(inflater, R.layout.item_sign_normal, null, false, component);
  }

  public static ItemSignNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for a view already inflated from this layout,
    // and the cast narrows it to this type.
    return (ItemSignNormalBinding)bind(component, view, R.layout.item_sign_normal);
  }
}
