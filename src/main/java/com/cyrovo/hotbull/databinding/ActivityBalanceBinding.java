/*
 * Binds the balance screen layout. It exposes ten views and one bindable BalanceViewModel variable
 * named info. Writes to info go through the abstract setInfo, which ActivityBalanceBindingImpl
 * implements by storing mInfo, marking it dirty and asking for a rebind. getInfo only returns the
 * stored field. The static factories inflate activity_balance or bind an existing view. The
 * overloads without a component pass the default component to their deprecated twins.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.common.view.ExpandTextView;
import com.cyrovo.hotbull.R;
import com.cyrovo.hotbull.ui.user.balance.BalanceViewModel;
import com.cyrovo.hotbull.view.tablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout consBalance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final ExpandTextView tvWithdraw;

  /**
   * Last value passed to setInfo, and null until one is set; the text bindings read the balance
   * fields through it.
   */
  @Bindable
  protected BalanceViewModel mInfo;

  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout consBalance, ImageView ivBack, ImageView ivBg, LinearLayout llCount,
      RecyclerView recyclerView, SmartRefreshLayout refresh, XTabLayout tabLayout,
      TextView tvDiamondCount, TextView tvOnlineCount, ExpandTextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consBalance = consBalance;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llCount = llCount;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.tvDiamondCount = tvDiamondCount;
    this.tvOnlineCount = tvOnlineCount;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * The implementation must store info in mInfo, set dirty bit 0x4 and request a rebind, or the
   * two count texts will not refresh.
   */
  public abstract void setInfo(@Nullable BalanceViewModel info);

  @Nullable
  public BalanceViewModel getInfo() {
    // Returns the stored reference without reading the view model's fields.
    return mInfo;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with the activity_balance layout id; the result carries
    // whatever component is passed, and that may be null.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the root view.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast only holds when that view's layout is
    // activity_balance.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
