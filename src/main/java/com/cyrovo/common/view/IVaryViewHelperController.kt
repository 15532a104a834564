/*
 * Declares the state screens a controller can show in place of content, namely empty, error,
 * loading or a custom layout, and how to return to the content.
 */
package com.cyrovo.common.view

import android.view.View

interface IVaryViewHelperController {
    fun restore()

    fun showEmpty(listener: View.OnClickListener?)

    fun showError(listener: View.OnClickListener?)

    fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?)

    fun showError(msg: String?, listener: View.OnClickListener?)

    fun showLoading()

    fun showLoading(msg: String?)

    fun showCustomView(layoutId: Int)

    fun isHasRestore() : Boolean
}
