/*
 * Declares how a host view is swapped out for a replacement, inflated from a layout id, and later
 * restored.
 */
package com.cyrovo.common.view

import android.content.Context
import android.view.View

interface IVaryViewHelper {
    fun getContext(): Context

    fun getCurrentView(): View


    fun getReplaceView(): View


    fun showView(view: View)


    fun restoreView()


    fun inflate(layoutId: Int): View
}
