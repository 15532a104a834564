/*
 * Gives typed access to the views of activity_team, among them a search field, a tab strip and a
 * refreshable list, plus a TeamModel variable for the layout. inflate builds the view tree from
 * R.layout.activity_team, and bind wraps a tree that already exists. Either route returns a
 * concrete subclass that sets the final view fields once in the protected constructor and
 * implements setInfo.
 */
package com.cyrovo.hotbull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.hotbull.R;
import com.cyrovo.hotbull.ui.team.TeamModel;
import com.cyrovo.hotbull.view.tablayout.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed holder for the views of activity_team plus the bound TeamModel, whose fan counts the
 * header shows.
 */
public abstract class ActivityTeamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consTeam;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDirect;

  @NonNull
  public final LinearLayout llLifelong;

  @NonNull
  public final LinearLayout llUndirect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Null until a subclass stores a model through setInfo; getInfo returns it as is.
   */
  @Bindable
  protected TeamModel mInfo;

  protected ActivityTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consTeam, EditText etSearch, ImageView ivBack, LinearLayout llDirect,
      LinearLayout llLifelong, LinearLayout llUndirect, RecyclerView recyclerView,
      SmartRefreshLayout refresh, XTabLayout tabLayout) {
    // The count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.consTeam = consTeam;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llDirect = llDirect;
    this.llLifelong = llLifelong;
    this.llUndirect = llUndirect;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract so the subclass owns how a new model is stored and shown.
   */
  public abstract void setInfo(@Nullable TeamModel info);

  @Nullable
  public TeamModel getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless one was set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root at once; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(inflater, R.layout.activity_team, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityTeamBinding>inflateInternal(inflater, R.layout.activity_team, null, false, component);
  }

  public static ActivityTeamBinding bind(@NonNull View view) {
    // For a view tree that already exists, such as one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_team, or the cast to this type will not
    // hold.
    return (ActivityTeamBinding)bind(component, view, R.layout.activity_team);
  }
}
