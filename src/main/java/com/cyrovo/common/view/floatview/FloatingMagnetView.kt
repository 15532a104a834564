/*
 * A FrameLayout that moves by dragging. Touch down records the view's position and the raw finger
 * point. Each move then offsets the view by the finger's travel, kept inside the parent. Lifting
 * or cancelling animates only x to a margin from the nearer side edge. The listener hears about
 * clicks and removal.
 */
package com.cyrovo.common.view.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils

/**
 * 可拖动的悬浮控件，松手后吸附到最近的左边或右边
 *
 * A touch that moves less than the touch slop counts as a click and goes to the listener's
 * onClick.
 */
open class FloatingMagnetView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /** 吸附后与屏幕边缘的距离（dp） */
        private const val MARGIN_EDGE = 13f

        /** 吸附动画时长（毫秒） */
        private const val MOVE_DURATION = 300L
    }

    private var mMagnetViewListener: MagnetViewListener? = null
    /**
     * How far a finger may travel, in pixels, before the gesture becomes a drag rather than a
     * click.
     */
    private val mTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop

    /** 按下时控件的位置和手指的屏幕坐标 */
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f
    private var mIsMoved = false

    fun setMagnetViewListener(magnetViewListener: MagnetViewListener?) {
        mMagnetViewListener = magnetViewListener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The whole view is one drag handle, so its children never get the touch.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a snap animation that is still running, so that it does not pull against
                // the new drag.
                animate().cancel()
                mOriginalX = x
                mOriginalY = y
                mOriginalRawX = event.rawX
                mOriginalRawY = event.rawY
                mIsMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - mOriginalRawX
                val dy = event.rawY - mOriginalRawY
                // Raw screen coordinates are used because the view itself moves, which would shift
                // event.x and event.y. Once the travel passes the slop, the gesture stays a drag
                // until the next down.
                if (!mIsMoved && (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop)) {
                    mIsMoved = true
                }
                if (mIsMoved) {
                    updateViewPosition(mOriginalX + dx, mOriginalY + dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                // The view snaps before the click is reported, so a plain tap also re-aligns it to
                // an edge.
                moveToEdge()
                if (!mIsMoved) {
                    mMagnetViewListener?.onClick(this)
                }
            }
            MotionEvent.ACTION_CANCEL -> moveToEdge()
        }
        // The down event has to be consumed, or the move and up events that follow it would not
        // arrive here.
        return true
    }

    /**
     * Keeps the view inside its parent while it is dragged.
     */
    private fun updateViewPosition(newX: Float, newY: Float) {
        val parentView = parent as? View
        if (parentView == null) {
            x = newX
            y = newY
            return
        }
        // Clamps to the parent's box. maxOf keeps the range valid when the view is larger than the
        // parent: with a parent 300 px wide and a view 400 px wide, x is pinned to 0.
        x = newX.coerceIn(0f, maxOf(0f, (parentView.width - width).toFloat()))
        y = newY.coerceIn(0f, maxOf(0f, (parentView.height - height).toFloat()))
    }

    /**
     * 吸附到最近的一边
     */
    fun moveToEdge() {
        val parentView = parent as? View ?: return
        val margin = ConvertUtils.dp2px(MARGIN_EDGE).toFloat()
        // Compares centres. In a 1080 px parent, a 200 px view at x = 400 has its centre at 500,
        // which is less than 540, so it goes to the left margin.
        val nearestLeft = x + width / 2f < parentView.width / 2f
        val targetX = if (nearestLeft) margin else parentView.width - width - margin
        animate().x(targetX).setDuration(MOVE_DURATION).start()
    }

    /**
     * 从容器中移除时通知监听
     */
    fun onRemove() {
        mMagnetViewListener?.onRemove(this)
    }
}
