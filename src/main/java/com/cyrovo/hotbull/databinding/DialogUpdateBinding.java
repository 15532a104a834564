/*
 * Exposes the five views of the dialog_update layout as final fields: a button, a close image, a
 * NumberProgressBar and two text views. Static inflate overloads build the tree from
 * R.layout.dialog_update, and bind wraps one that is already built. Each routes through
 * ViewDataBinding, which creates the concrete subclass and passes the views to the protected
 * constructor. Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * Binding for R.layout.dialog_update: the version title, the update notes, the download progress
 * bar and the update and close buttons.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpdate;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the NumberProgressBar library class, so its progress methods can be called without a
   * cast.
   */
  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersion;

  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpdate, ImageView ivClose, NumberProgressBar progressBar, TextView tvContent,
      TextView tvVersion) {
    // The base class is set up first, then the five views; as final fields, each is assigned once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout params, and adds the inflated view to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the dialog's root comes back detached.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_update, because the result is cast to this type.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
