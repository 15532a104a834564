/*
 * Gives typed, final access to the back image, the list and its refresh wrapper in
 * activity_new_list, so callers need no view lookups. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout's id. ActivityNewListBindingImpl
 * then fills the fields from the slot array that mapBindings builds. The layout declares no
 * variables, so the binding only holds view references, and each rebind just clears a dirty flag.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.hotbull.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_new_list: the notice list inside its SmartRefreshLayout.
 */
public abstract class ActivityNewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Views arrive in field-name order, not slot order: the Impl passes slot 3 as recyclerView and
   * slot 2 as refresh, so adding a view means updating both this list and the casts there.
   */
  protected ActivityNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the three-argument overload supplies the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityNewListBinding>inflateInternal(inflater, R.layout.activity_new_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewListBinding>inflateInternal(inflater, R.layout.activity_new_list, null, false, component);
  }

  public static ActivityNewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_new_list, or the cast to this type will not
    // hold.
    return (ActivityNewListBinding)bind(component, view, R.layout.activity_new_list);
  }
}
