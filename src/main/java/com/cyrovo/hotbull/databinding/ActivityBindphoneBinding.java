/*
 * Binds the phone-binding layout. It exposes eleven views: a container, phone and code inputs, a
 * back button, two layouts and five text labels. No bindable variables are declared, so the fields
 * are the only way to reach those views. The static inflate overloads create activity_bindphone,
 * and bind attaches to a view that already exists. Each non-deprecated overload supplies the
 * default binding component and forwards to its deprecated twin, which calls into ViewDataBinding.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

public abstract class ActivityBindphoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consBindphone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvGetAuth;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The local field count goes to ViewDataBinding for its observable slots, and each of the eleven
   * views is stored unchanged.
   */
  protected ActivityBindphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consBindphone, EditText etCode, EditText etPhone, ImageView ivBack,
      LinearLayout llCode, RelativeLayout rlTop, TextView tvArea, TextView tvAuth,
      TextView tvGetAuth, TextView tvPhone, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consBindphone = consBindphone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llCode = llCode;
    this.rlTop = rlTop;
    this.tvArea = tvArea;
    this.tvAuth = tvAuth;
    this.tvGetAuth = tvGetAuth;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the activity_bindphone layout id; when attachToRoot is true, the new views join root
    // and root must be non-null.
    return ViewDataBinding.<ActivityBindphoneBinding>inflateInternal(inflater, R.layout.activity_bindphone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller adds getRoot() to its hierarchy.
    return ViewDataBinding.<ActivityBindphoneBinding>inflateInternal(inflater, R.layout.activity_bindphone, null, false, component);
  }

  public static ActivityBindphoneBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from activity_bindphone.
    return (ActivityBindphoneBinding)bind(component, view, R.layout.activity_bindphone);
  }
}
