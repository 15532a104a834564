/*
 * Holds the SmartRefreshLayout and MyWebView of the invite fragment layout. It produces the
 * binding by inflating R.layout.fragment_invite or by binding a fragment view already inflated
 * from it. Overloads without a component call the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so each path reaches inflateInternal or the base bind
 * with this one layout id.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.MyWebView;
import com.cyrovo.hotbull.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout nesInvite;

  @NonNull
  public final MyWebView webView;

  /**
   * Both views are final and set once here, after ViewDataBinding has the root and
   * _localFieldCount.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout nesInvite, MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nesInvite = nesInvite;
    this.webView = webView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Suited to a fragment's view creation, where root is the container and attachToRoot is
    // usually false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The container's layout params apply to the inflated root when root is non-null.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without any container, so no parent layout params are applied.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this type only when view is the root of fragment_invite.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
