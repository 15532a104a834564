/*
 * Typed holder for the ten id'd views of the item_task layout and the calls that produce it. The
 * constructor only stores views that have already been found and cast. The inflate and bind
 * overloads without a component substitute DataBindingUtil's default one and delegate to the
 * overloads that pass R.layout.item_task to ViewDataBinding.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

/**
 * Binding for R.layout.item_task. rlContent is the root row; rlTaskContent is the part that expands
 * and collapses under the title.
 */
public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final LinearLayout rlTaskContent;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * The view arguments follow the field order, which is the order ItemTaskBindingImpl passes them in.
   */
  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, LinearLayout llProgress, LinearLayout llSign, RelativeLayout rlContent,
      LinearLayout rlTaskContent, TextView tvDo, TextView tvText, TextView tvTip, TextView tvTitle,
      TextView tvValue) {
    // The superclass must be built before the fields; each field is final, so the views cannot be
    // swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llProgress = llProgress;
    this.llSign = llSign;
    this.rlContent = rlContent;
    this.rlTaskContent = rlTaskContent;
    this.tvDo = tvDo;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflater creates no layout params for the row's root, so the container
    // that later adds it must supply them.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_task layout for this cast to succeed.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
