/*
 * Holds the four views of the activity_web layout: the root LinearLayout, a back image, a title
 * text and a MyWebView. Static inflate overloads build the tree from R.layout.activity_web, and
 * bind wraps a tree that already exists. Both go through ViewDataBinding, which creates the
 * matching subclass and hands it the views for the protected constructor to store.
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

import com.cyrovo.common.view.MyWebView;
import com.cyrovo.hotbull.R;

/**
 * Binding for R.layout.activity_web: title bar and the page web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * The layout's root view; the subclass passes it in from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout activityWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as MyWebView from com.cyrovo.common.view, so that type's own methods can be called on
   * it without a cast.
   */
  @NonNull
  public final MyWebView webView;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityWeb, ImageView ivBack, TextView tvTitle, MyWebView webView) {
    // Base state is set up first, then the four views are assigned; because the fields are final,
    // each is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWeb = activityWeb;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent(), which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. The view is attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root gets no layout params from
    // a parent and is not attached anywhere.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // Finds the binding subclass for activity_web from a view that already exists, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_web, or the cast to this type will not
    // hold.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
