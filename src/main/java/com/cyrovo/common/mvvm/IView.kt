/*
 * Declares the screen states that pages share: a progress dialog that may be cancelable, an
 * in-page loading view, empty and error views with an optional click listener, a replacement
 * layout, restore, and toasts from text or a string resource. Implementations also expose their
 * activity, a context and the application context.
 */
package com.cyrovo.common.mvvm

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.StringRes

/**
 * 页面的公共展示：等待框、加载中、空白、错误页和toast
 */
interface IView {
    fun showDialogProgress(msg: String)

    fun showDialogProgress(msg: String, cancelable: Boolean)

    fun dismissDialog()

    fun showLoading()

    fun showLoading(msg: String?)

    fun showEmpty(listener: View.OnClickListener?)

    fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?)

    fun showError(listener: View.OnClickListener?)

    fun showError(msg: String?, listener: View.OnClickListener?)

    /** layoutId 为替换页面的布局id */
    fun showCustomView(layoutId: Int)

    fun restore()

    fun isHasRestore(): Boolean

    fun showToast(msg: String)

    fun showToast(@StringRes msg: Int)

    val mActivity: Activity

    val mContext: Context

    val mAppContext: Context
}
