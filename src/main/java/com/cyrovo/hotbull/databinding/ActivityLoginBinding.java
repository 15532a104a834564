/*
 * Holds the four views of activity_login that code reaches by id: the root container, the back
 * button, the WeChat row and the policy text. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding with this layout's id. ActivityLoginBindingImpl
 * supplies the views from its mapped slots. The fields are final and set once in the constructor,
 * so a change to the layout's ids must be matched here and in the Impl's id map.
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

/**
 * Typed holder for the views of activity_login: the WeChat button and the agreement line whose
 * spans CommonUtils.setAgreementTxt sets.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consLoginChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Order matters. The Impl passes the root from slot 0 first, then slots 1, 2 and 3 as ivBack,
   * llWechat and tvPolicy. The two LinearLayout parameters would still compile if swapped, but the
   * fields would then point at the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consLoginChoose, ImageView ivBack, LinearLayout llWechat, TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consLoginChoose = consLoginChoose;
    this.ivBack = ivBack;
    this.llWechat = llWechat;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login, or the cast to this type will not
    // hold.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
