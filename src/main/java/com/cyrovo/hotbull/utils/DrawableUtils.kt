/*
 * Replaces only the left compound drawable of a TextView, keeping the other three.
 */
package com.cyrovo.hotbull.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

object DrawableUtils {

    /**
     * 在文字左边显示图片，图片按自身大小显示；其余方向的图片保持不变
     */
    fun setDrawableLeft(textView: TextView, drawable: Drawable) {
        // setCompoundDrawables uses the bounds as set, and a drawable's default bounds are empty.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val drawables = textView.compoundDrawables
        textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
    }
}
