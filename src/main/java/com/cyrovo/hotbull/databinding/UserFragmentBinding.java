/*
 * Exposes twenty views of the user_fragment layout plus one bindable UserViewModel variable named
 * info. The view fields are final and set in the constructor. mInfo is the only mutable state: the
 * abstract setInfo, supplied by a subclass, stores it, and getInfo reads it back. Callers get the
 * binding from inflate, or wrap an existing view through bind, then hand it a view model with
 * setInfo. Overloads without a component argument forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(), and only those overloads name R.layout.user_fragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.ExpandTextView;
import com.cyrovo.hotbull.R;
import com.cyrovo.hotbull.ui.user.UserViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout consUser;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCacheMore;

  @NonNull
  public final ImageView ivMoreVersion;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlFriends;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final ExpandTextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final ExpandTextView tvNewVersion;

  @NonNull
  public final ExpandTextView tvSign;

  @NonNull
  public final TextView tvVersion;

  /**
   * Pull-to-refresh container from the SmartRefresh library. This class only holds the reference
   * and attaches no listeners.
   */
  @NonNull
  public final SmartRefreshLayout userFragment;

  @Nullable
  @Bindable
  protected UserViewModel mInfo;

  /**
   * The twenty view arguments are assigned to the fields of the same name, in declaration order.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected UserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout consUser, ImageView ivAvatar, ImageView ivCacheMore, ImageView ivMoreVersion,
      LinearLayout llBalance, LinearLayout llWallet, RelativeLayout rlAboutUs,
      RelativeLayout rlCache, RelativeLayout rlFeedback, RelativeLayout rlFriends,
      RelativeLayout rlHelp, RelativeLayout rlUserInfo, RelativeLayout rlVersion,
      TextView tvCacheSize, ExpandTextView tvCopy, TextView tvInviteCode,
      ExpandTextView tvNewVersion, ExpandTextView tvSign, TextView tvVersion,
      SmartRefreshLayout userFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consUser = consUser;
    this.ivAvatar = ivAvatar;
    this.ivCacheMore = ivCacheMore;
    this.ivMoreVersion = ivMoreVersion;
    this.llBalance = llBalance;
    this.llWallet = llWallet;
    this.rlAboutUs = rlAboutUs;
    this.rlCache = rlCache;
    this.rlFeedback = rlFeedback;
    this.rlFriends = rlFriends;
    this.rlHelp = rlHelp;
    this.rlUserInfo = rlUserInfo;
    this.rlVersion = rlVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvNewVersion = tvNewVersion;
    this.tvSign = tvSign;
    this.tvVersion = tvVersion;
    this.userFragment = userFragment;
  }

  public abstract void setInfo(@Nullable UserViewModel info);

  @Nullable
  public UserViewModel getInfo() {
    // Returns whatever setInfo last stored, or null if it was never called.
    return mInfo;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root straight away. With false, root only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the result is detached and has no parent layout parameters until the caller
    // adds it.
    return ViewDataBinding.<UserFragmentBinding>inflateInternal(inflater, R.layout.user_fragment, null, false, component);
  }

  public static UserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited bind result. The view passed in must come from the
    // user_fragment layout.
    return (UserFragmentBinding)bind(component, view, R.layout.user_fragment);
  }
}
