/*
 * Binds the invite-code layout. It holds final references to six of its views: a container, the
 * code input, a back button, a layout, a submit label and a title. No bindable variables exist, so
 * code reads input from etCode and hooks clicks on these fields directly. The static factories
 * inflate activity_bind_invite_code or bind an existing view. The non-deprecated overloads add the
 * default binding component and forward to their deprecated twins.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.R;

public abstract class ActivityBindInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the local field count to ViewDataBinding and stores each view unchanged in its public
   * field.
   */
  protected ActivityBindInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consBind, EditText etCode, ImageView ivBack,
      RelativeLayout rlLayout, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consBind = consBind;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.rlLayout = rlLayout;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding; with attachToRoot true, root must be non-null under
    // LayoutInflater's rules.
    return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a parent are not applied and the caller
    // attaches the root.
    return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, null, false, component);
  }

  public static ActivityBindInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from activity_bind_invite_code.
    return (ActivityBindInviteCodeBinding)bind(component, view, R.layout.activity_bind_invite_code);
  }
}
