/*
 * Binds the normal sign dialog layout, exposing seven views: two ImageViews, a LinearLayout, an
 * ExpandTextView and three TextViews. Instances come from inflating R.layout.dialog_sign_normal or
 * from binding an already inflated root. Each convenience overload adds
 * DataBindingUtil.getDefaultComponent() and calls the matching deprecated overload, which hands
 * the fixed layout id to inflateInternal or the base bind.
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

public abstract class DialogSignNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ExpandTextView tvSign;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextViews, tvCount, tvText and tvTitle, are separated by other types in the argument
   * list, so their positions must match exactly. The base constructor runs before any field is
   * set.
   */
  protected DialogSignNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivClose, LinearLayout llSign, TextView tvCount, ExpandTextView tvSign,
      TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
    this.llSign = llSign;
    this.tvCount = tvCount;
    this.tvSign = tvSign;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSignNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up on each call, not cached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<DialogSignNormalBinding>inflateInternal(inflater, R.layout.dialog_sign_normal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both parent and attach flag are fixed, to null and false.
    return ViewDataBinding.<DialogSignNormalBinding>inflateInternal(inflater, R.layout.dialog_sign_normal, null, false, component);
  }

  public static DialogSignNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_sign_normal.
    return (DialogSignNormalBinding)bind(component, view, R.layout.dialog_sign_normal);
  }
}
