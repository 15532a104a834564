package com.cyrovo.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Shows another view in the place of the replace view, in the same parent, at the same index,
 * with the same layout params; restoreView puts the replace view back.
 */
class VaryViewHelper(private val view: View) : IVaryViewHelper {
    private var parentView: ViewGroup? = null
    private var params: ViewGroup.LayoutParams? = null
    private var currentView: View = view

    /**
     * The parent is looked up at the first swap, since the replace view may not be attached yet
     * when the helper is made (a fragment's root view, for example).
     */
    private fun initParent(): ViewGroup? {
        if (parentView == null) {
            parentView = view.parent as? ViewGroup
            params = view.layoutParams
        }
        return parentView
    }

    override fun getContext(): Context = view.context

    override fun getCurrentView(): View = currentView

    override fun getReplaceView(): View = view

    override fun showView(view: View) {
        val parent = initParent() ?: return
        if (currentView === view) return
        val index = parent.indexOfChild(currentView)
        if (index < 0) return
        (view.parent as? ViewGroup)?.removeView(view)
        parent.removeViewAt(index)
        parent.addView(view, index, params)
        currentView = view
    }

    override fun restoreView() {
        showView(view)
    }

    override fun inflate(layoutId: Int): View {
        return LayoutInflater.from(view.context).inflate(layoutId, null, false)
    }
}
