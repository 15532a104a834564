/*
 * Holds typed references to the seven views of activity_login_phone that code works with by id:
 * the root, the back button, the area code, the phone and code fields, the code request button and
 * the login button. The static inflate and bind methods build or attach an instance for this
 * layout. ActivityLoginPhoneBindingImpl passes in the views it finds in its constructor. Each
 * field is final and assigned once, so the fields stay valid for as long as the binding is kept.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

/**
 * Typed holder for the views of activity_login_phone: area code, phone number, SMS code with its
 * countdown button, and the login button.
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetAuth;

  @NonNull
  public final TextView tvLogin;

  /**
   * Arguments are matched by position, not by type. The Impl passes bindings[4] as etCode and
   * bindings[3] as etPhone, so swapping these two EditText parameters would still compile but bind
   * the phone box to etCode. The same risk holds for the three TextView parameters (tvArea,
   * tvGetAuth, tvLogin).
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consLogin, EditText etCode, EditText etPhone, ImageView ivBack, TextView tvArea,
      TextView tvGetAuth, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consLogin = consLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvArea = tvArea;
    this.tvGetAuth = tvGetAuth;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated without parent layout params
    // and left detached.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_login_phone, or the cast to this type will not
    // hold.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
