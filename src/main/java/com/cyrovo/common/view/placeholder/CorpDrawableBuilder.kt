package com.cyrovo.common.view.placeholder

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 占位图：在圆角背景色上居中绘制图片
 */
object CorpDrawableBuilder {

    /**
     * @param source 居中绘制的图片，为null时只有背景
     * @param bgColor 背景色
     * @param radius 背景圆角（px）
     */
    fun build(source: Drawable?, bgColor: Int, radius: Int): Drawable {
        return CorpDrawable(source, bgColor, radius.toFloat(), CENTER_INSIDE)
    }

    /**
     * Centres the source at its intrinsic size, scaled down (keeping its aspect ratio) when it is
     * larger than the target. A source with no intrinsic size fills the target.
     */
    private val CENTER_INSIDE = object : CorpSizeMatcher {
        override fun getBounds(source: Drawable, target: Rect): Rect {
            val width = source.intrinsicWidth
            val height = source.intrinsicHeight
            if (width <= 0 || height <= 0) {
                return Rect(target)
            }
            val scale = minOf(1f, target.width().toFloat() / width, target.height().toFloat() / height)
            val w = (width * scale).toInt()
            val h = (height * scale).toInt()
            val left = target.left + (target.width() - w) / 2
            val top = target.top + (target.height() - h) / 2
            return Rect(left, top, left + w, top + h)
        }
    }

    /**
     * Has no intrinsic size of its own, so an ImageView stretches it to the view's bounds.
     */
    private class CorpDrawable(
        private val source: Drawable?,
        bgColor: Int,
        private val radius: Float,
        private val matcher: CorpSizeMatcher
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
        private val rect = RectF()

        override fun draw(canvas: Canvas) {
            rect.set(bounds)
            canvas.drawRoundRect(rect, radius, radius, paint)
            source?.let {
                it.bounds = matcher.getBounds(it, bounds)
                it.draw(canvas)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
            source?.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
            source?.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
