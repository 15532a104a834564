/*
 * Declares, as final fields, the views of R.layout.home_fragment that a subclass pulls out of its
 * mapped slots. It holds the nullable HomeViewModel in mInfo, which a subclass's setInfo fills and
 * getInfo reads back. Every inflate overload ends in inflateInternal with this layout id. The
 * overloads without a component pass DataBindingUtil's default component, and the
 * LayoutInflater-only forms inflate with no parent and no attaching. bind wraps a view inflated
 * elsewhere, again through the default component.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrovo.hotbull.R;
import com.cyrovo.hotbull.ui.home.HomeViewModel;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binding for R.layout.home_fragment: the home page inside drawerLayout, with the profile drawer.
 * It carries one bindable variable, info, whose observable fields fill the balance, countdown and
 * counters.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout homeFragment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarHome;

  @NonNull
  public final ImageView ivDiamondBoll;

  @NonNull
  public final LinearLayout llMarqueeView;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlBoll;

  @NonNull
  public final RelativeLayout rlDrawerLayout;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvVersion;

  @Nullable
  @Bindable
  protected HomeViewModel mInfo;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and
   * HomeFragmentBindingImpl passes 6. Each view argument is stored once and never reassigned.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, RelativeLayout homeFragment, ImageView ivAvatar,
      ImageView ivAvatarHome, ImageView ivDiamondBoll, LinearLayout llMarqueeView,
      LinearLayout llTask, LinearLayout llTeam, MarqueeView marqueeView, RelativeLayout rlAboutUs,
      RelativeLayout rlBoll, RelativeLayout rlDrawerLayout, RelativeLayout rlUserInfo,
      RelativeLayout rlVersion, TextView tvInviteCode, TextView tvLoginOut, TextView tvMessage,
      TextView tvName, TextView tvNewVersion, TextView tvPlay, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.homeFragment = homeFragment;
    this.ivAvatar = ivAvatar;
    this.ivAvatarHome = ivAvatarHome;
    this.ivDiamondBoll = ivDiamondBoll;
    this.llMarqueeView = llMarqueeView;
    this.llTask = llTask;
    this.llTeam = llTeam;
    this.marqueeView = marqueeView;
    this.rlAboutUs = rlAboutUs;
    this.rlBoll = rlBoll;
    this.rlDrawerLayout = rlDrawerLayout;
    this.rlUserInfo = rlUserInfo;
    this.rlVersion = rlVersion;
    this.tvInviteCode = tvInviteCode;
    this.tvLoginOut = tvLoginOut;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
    this.tvPlay = tvPlay;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations store the model and must mark it dirty and request a rebind, or the views keep
   * showing the old model's values.
   */
  public abstract void setInfo(@Nullable HomeViewModel info);

  @Nullable
  public HomeViewModel getInfo() {
    return mInfo;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so these views get whatever component DataBindingUtil has set
    // globally, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is left for the caller to add.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: the new root is detached and has no parent layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build, so view must be the root of
    // a home_fragment inflation.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
