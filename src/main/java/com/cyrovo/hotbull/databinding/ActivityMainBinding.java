/*
 * Exposes the content FrameLayout and the BottomBar of activity_main as typed fields. The static
 * inflate and bind methods create or attach an instance for that layout through ViewDataBinding.
 * ActivityMainBindingImpl fills the fields from its mapped slots, and the root LinearLayout is
 * kept only in the Impl. Both fields are final and set once in the constructor.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.common.view.BottomBar;
import com.cyrovo.hotbull.R;

/**
 * Binding for R.layout.activity_main: the fragment container above the bottom bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Bound from R.id.bottom_bar_activity_main, which the Impl maps to slot 2.
   */
  @NonNull
  public final BottomBar bottomBarActivityMain;

  @NonNull
  public final FrameLayout flContentActivityMain;

  /**
   * By position, the Impl passes bindings[2] as bottomBarActivityMain and bindings[1] as
   * flContentActivityMain, the reverse of their slot order. The parameter order must therefore
   * stay as it is, or the Impl's casts would fail.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBarActivityMain, FrameLayout flContentActivityMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarActivityMain = bottomBarActivityMain;
    this.flContentActivityMain = flContentActivityMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_main, or the cast to this type will not
    // hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
