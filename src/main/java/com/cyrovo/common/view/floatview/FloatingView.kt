/*
 * Process-wide holder of one floating view, reached through a lazily made singleton. attach stores
 * the activity's content frame as the container and moves an existing view into it. add creates
 * the view once and places it in that container. detach takes the view out and forgets the
 * container, and remove drops the view so that the next add or getView builds a new one. Listener
 * and layout params are held here and applied both to the current view and to each new one.
 */
package com.cyrovo.common.view.floatview

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

/**
 * 全局唯一的悬浮窗：管理一个 EnFloatingView，显示在当前 Activity 的内容之上
 *
 * The view is made with the application context so it can move from one activity to the next;
 * the container is held weakly.
 */
class FloatingView private constructor() : IFloatingView {

    companion object {
        @Volatile
        private var mInstance: FloatingView? = null

        @JvmStatic
        fun get(): FloatingView {
            // The volatile field and the second null check inside the lock make sure racing first
            // callers all get the same instance.
            return mInstance ?: synchronized(this) {
                mInstance ?: FloatingView().also { mInstance = it }
            }
        }
    }

    private var mEnFloatingView: EnFloatingView? = null
    private var mContainer: WeakReference<FrameLayout>? = null
    private var mMagnetViewListener: MagnetViewListener? = null

    /** 默认在右下方 */
    private var mLayoutParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.BOTTOM or Gravity.END
        marginEnd = ConvertUtils.dp2px(13f)
        bottomMargin = ConvertUtils.dp2px(150f)
    }

    /**
     * 创建悬浮控件并加入当前容器（已创建时不变）
     */
    override fun add(): FloatingView {
        ensureFloatingView()
        return this
    }

    /**
     * 从容器中移除并释放悬浮控件，下次 add 或 getView 时重新创建
     */
    override fun remove(): FloatingView {
        mEnFloatingView?.let {
            // The listener hears onRemove while the view still has its parent.
            it.onRemove()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        mEnFloatingView = null
        return this
    }

    private fun ensureFloatingView() {
        if (mEnFloatingView != null) return
        val view = EnFloatingView(Utils.getApp())
        view.layoutParams = mLayoutParams
        view.setMagnetViewListener(mMagnetViewListener)
        mEnFloatingView = view
        // When there is no container yet, or its frame has been collected, the view is built but
        // stays unattached until the next attach.
        mContainer?.get()?.addView(view)
    }

    override fun attach(activity: Activity): FloatingView {
        return attach(getActivityRoot(activity))
    }

    /**
     * 把悬浮控件移到该容器中；容器会被记住，之后 add 的控件也加入其中
     */
    override fun attach(frameLayout: FrameLayout?): FloatingView {
        if (frameLayout == null) return this
        mContainer = WeakReference(frameLayout)
        val view = mEnFloatingView ?: return this
        // If the view is already in this frame, nothing moves. Otherwise it leaves its old parent
        // first, because addView rejects a child that still has a parent.
        if (view.parent === frameLayout) return this
        (view.parent as? ViewGroup)?.removeView(view)
        frameLayout.addView(view)
        return this
    }

    override fun detach(activity: Activity?): FloatingView {
        return detach(getActivityRoot(activity))
    }

    /**
     * 从该容器中移除悬浮控件（控件保留，可再 attach）
     */
    override fun detach(frameLayout: FrameLayout?): FloatingView {
        if (frameLayout == null) return this
        mEnFloatingView?.let {
            if (it.parent === frameLayout) frameLayout.removeView(it)
        }
        // The container is forgotten only if it is this frame, so detaching an older activity
        // after a newer one has attached keeps the newer container.
        if (mContainer?.get() === frameLayout) {
            mContainer = null
        }
        return this
    }

    /**
     * 悬浮控件，没有时先创建
     */
    override fun getView(): EnFloatingView {
        ensureFloatingView()
        return mEnFloatingView!!
    }

    override fun listener(magnetViewListener: MagnetViewListener?): FloatingView {
        mMagnetViewListener = magnetViewListener
        // The listener and the params are pushed to the live view as well, so changes apply
        // without rebuilding it; ensureFloatingView passes the stored values on to later views.
        mEnFloatingView?.setMagnetViewListener(magnetViewListener)
        return this
    }

    override fun layoutParams(params: ViewGroup.LayoutParams): FloatingView {
        mLayoutParams = params
        mEnFloatingView?.layoutParams = params
        return this
    }

    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        // The window's content frame, android.R.id.content, or null when the activity or its
        // window is missing.
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }
}
