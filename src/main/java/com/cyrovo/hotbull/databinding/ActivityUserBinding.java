/*
 * Holds typed references to the views of activity_user and offers static factories that either
 * inflate that layout or bind an existing view of it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * inflateInternal or bind. The layout has no bindable variable, so there is no setter and no
 * observable state. The constructor only stores the views it receives.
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
 * Typed holder for the rows of activity_user: avatar, nickname, phone, WeChat and inviter, each
 * row a LinearLayout that opens its editor, and the log-out button.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInviteCode;

  @NonNull
  public final ImageView ivPhoneMore;

  @NonNull
  public final ImageView ivWechatMore;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWeChat;

  /**
   * The view parameters follow the field order, sorted by name. Two views of the same type passed
   * in swapped order still compile and bind the wrong view.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBack, ImageView ivInviteCode, ImageView ivPhoneMore,
      ImageView ivWechatMore, LinearLayout llAvatar, LinearLayout llInfo, LinearLayout llInvite,
      LinearLayout llNickname, LinearLayout llPhone, LinearLayout llWechat, TextView tvInviteCode,
      TextView tvLoginOut, TextView tvNickname, TextView tvPhone, TextView tvWeChat) {
    // _localFieldCount is the number of observable slots the caller asks for. This class declares
    // no bindable variable of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivInviteCode = ivInviteCode;
    this.ivPhoneMore = ivPhoneMore;
    this.ivWechatMore = ivWechatMore;
    this.llAvatar = llAvatar;
    this.llInfo = llInfo;
    this.llInvite = llInvite;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.llWechat = llWechat;
    this.tvInviteCode = tvInviteCode;
    this.tvLoginOut = tvLoginOut;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvWeChat = tvWeChat;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses DataBindingUtil's default component, so the result matches the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false. The returned root is detached, and its
    // layout_ attributes have no parent to build LayoutParams from.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    // This binds a view that is already inflated instead of creating a new one, again with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_user, or the cast to this type will not
    // hold.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
