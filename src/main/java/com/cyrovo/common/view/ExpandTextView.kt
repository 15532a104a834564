package com.cyrovo.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ConvertUtils

/**
 * 扩大点击区域的TextView，用于较小的文字按钮
 *
 * After each layout the parent gets a TouchDelegate that passes touches within EXPAND_DP around
 * this view to it. A parent holds one delegate, so the last such view laid out in it wins.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val EXPAND_DP = 10f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val parentView = parent as? View ?: return
        val expand = ConvertUtils.dp2px(EXPAND_DP)
        val bounds = Rect()
        getHitRect(bounds)
        bounds.inset(-expand, -expand)
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}
