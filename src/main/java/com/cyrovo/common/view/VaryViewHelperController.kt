/*
 * Switches a page area between loading, empty, error or custom layouts and its original content.
 * Each show method gets a layout from VaryViewHelper.inflate, sets it up and passes it to
 * showView. restore calls restoreView to put the original content back. hasRestore is cleared by
 * every show method and set by restore, so isHasRestore tells whether the original content was the
 * last thing requested. The overloads without a message pass null on.
 */
package com.cyrovo.common.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cyrovo.common.R

class VaryViewHelperController private constructor(private val helper: VaryViewHelper) :
    IVaryViewHelperController {
    /**
     * Starts false, and is true only between a restore call and the next show call.
     */
    private var hasRestore = false

    /**
     * Public entry point that wraps the given view in a new VaryViewHelper.
     */
    constructor(replaceView: View) : this(VaryViewHelper(replaceView))

    override fun showLoading() {
        showLoading(null)
    }

    override fun showLoading(msg: String?){
        hasRestore = false
        val layout = helper.inflate(R.layout.page_loading)
        val ivImage = layout.findViewById<ImageView>(R.id.iv_loading)
        Glide.with(ivImage.context)
            .load(R.mipmap.icon_loading)
            .into(ivImage)
        helper.showView(layout)
    }

    override fun showEmpty(listener: View.OnClickListener?) {
        showEmpty(null, listener)
    }

    override fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?) {
        hasRestore = false
        val layout = helper.inflate(R.layout.page_empty)
        val emptyButton = layout.findViewById<Button>(R.id.btn_reload)
        // With no listener the reload button is hidden, so the empty page offers no retry action.
        if (listener != null) {
            emptyButton.setOnClickListener(listener)
            emptyButton.visibility = View.VISIBLE
        } else {
            emptyButton.visibility = View.GONE
        }
        helper.showView(layout)
    }

    override fun showError(listener: View.OnClickListener?) {
        showError(null, listener)
    }

    override fun showError(msg: String?, listener: View.OnClickListener?) {
        hasRestore = false
        val layout = helper.inflate(R.layout.page_error)
        // The error page's reload control is looked up as a TextView, and it is hidden when
        // listener is null.
        val reloadButton = layout.findViewById<TextView>(R.id.btn_reload)
        if (listener != null) {
            reloadButton.setOnClickListener(listener)
            reloadButton.visibility = View.VISIBLE
        } else {
            reloadButton.visibility = View.GONE
        }
        helper.showView(layout)
    }

    override fun showCustomView(layoutId: Int) {
        hasRestore = false
        // layoutId is passed to inflate, so it must be a layout resource id.
        val layout: View = helper.inflate(layoutId)
        helper.showView(layout)
    }

    override fun restore() {
        hasRestore = true
        helper.restoreView()
    }

    /**
     * Lets callers tell whether the original content or a state page was last requested.
     */
    override fun isHasRestore(): Boolean {
        return hasRestore
    }
}
