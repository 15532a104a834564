/*
 * Gives typed access to the views of activity_task and to a TaskModel variable for the layout. The
 * static inflate methods build the view tree through ViewDataBinding.inflateInternal, and bind
 * wraps a tree that was already inflated. Both hand back a concrete subclass, which fills the view
 * fields once through the protected constructor and implements setInfo.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.hotbull.R;
import com.cyrovo.hotbull.ui.task.TaskModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the views of activity_task (shown by TaskFragment) plus the bound TaskModel,
 * whose coin balance the header shows.
 */
public abstract class ActivityTaskBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it points at the same view for
   * the life of this binding.
   */
  @NonNull
  public final RecyclerView consExchange;

  @NonNull
  public final RecyclerView consNews;

  @NonNull
  public final RecyclerView consNormal;

  @NonNull
  public final SmartRefreshLayout consTask;

  @NonNull
  public final RecyclerView consTime;

  @NonNull
  public final NestedScrollView nesTask;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until a subclass stores a model through setInfo; getInfo only reads it back.
   */
  @Bindable
  protected TaskModel mInfo;

  protected ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView consExchange, RecyclerView consNews, RecyclerView consNormal,
      SmartRefreshLayout consTask, RecyclerView consTime, NestedScrollView nesTask,
      RelativeLayout rlGift, TextView tvBox, TextView tvNews, TextView tvNormal, TextView tvTime) {
    // The last argument tells the base class how many observable fields the subclass watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.consExchange = consExchange;
    this.consNews = consNews;
    this.consNormal = consNormal;
    this.consTask = consTask;
    this.consTime = consTime;
    this.nesTask = nesTask;
    this.rlGift = rlGift;
    this.tvBox = tvBox;
    this.tvNews = tvNews;
    this.tvNormal = tvNormal;
    this.tvTime = tvTime;
  }

  /**
   * Left to the subclass, which decides how the model reaches mInfo and the views.
   */
  public abstract void setInfo(@Nullable TaskModel info);

  @Nullable
  public TaskModel getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set app-wide with DataBindingUtil.setDefaultComponent, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params, and the caller adds the returned
    // root view itself.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root element get no params until
    // the view is added somewhere.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
  }

  public static ActivityTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_task, or the cast to this type will not
    // hold.
    return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
  }
}
