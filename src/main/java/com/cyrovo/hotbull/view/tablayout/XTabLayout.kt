/*
 * A LinearLayout whose children are tabs, each a centered TextView owned by a Tab. addTab gives
 * the tab its index, wires its click to select, and adds its view with equal weight. selectTab is
 * the single place that changes mSelectedTab, recolors views and fires listener callbacks.
 * dispatchDraw then reads mSelectedTab to place the indicator.
 */
package com.cyrovo.hotbull.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cyrovo.hotbull.R

/**
 * 横向标签栏：标签等分宽度，选中的标签文字变色，下方画一条指示线。
 * 同一时刻只有一个选中的标签，选中变化时通知 OnTabSelectedListener。
 */
class XTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTabs = ArrayList<Tab>()
    private var mSelectedTab: Tab? = null
    private var mListener: OnTabSelectedListener? = null

    private val mSelectedColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val mNormalColor = ContextCompat.getColor(context, R.color.text_second)
    /**
     * 2dp in pixels: at density 3 the line is 6 pixels tall.
     */
    private val mIndicatorHeight = 2 * resources.displayMetrics.density
    private val mIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = mSelectedColor }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    /**
     * 当前选中标签的位置，没有选中时为 -1
     */
    val selectedTabPosition: Int
        get() = mSelectedTab?.position ?: -1

    fun newTab(): Tab {
        return Tab(this)
    }

    /**
     * 添加到最后；第一个添加的标签默认选中
     */
    fun addTab(tab: Tab) {
        addTab(tab, mTabs.isEmpty())
    }

    fun addTab(tab: Tab, setSelected: Boolean) {
        // The index is taken before adding, so the third tab gets position 2.
        tab.position = mTabs.size
        mTabs.add(tab)
        tab.view.setOnClickListener { tab.select() }
        // Width 0 with weight 1 shares the bar's width equally among the tabs.
        addView(tab.view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        if (setSelected) {
            tab.select()
        } else {
            // Unselected tabs get the normal color here, since selectTab only recolors the tabs it
            // selects or unselects.
            tab.view.setTextColor(mNormalColor)
        }
    }

    fun getTabAt(index: Int): Tab? {
        // An out-of-range index gives null rather than throwing.
        return mTabs.getOrNull(index)
    }

    /**
     * 只保留一个监听，后设置的替换先设置的
     */
    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        mListener = listener
    }

    private fun selectTab(tab: Tab) {
        val current = mSelectedTab
        // Same tab again: only onTabReselected fires and nothing is recolored.
        if (current == tab) {
            mListener?.onTabReselected(tab)
            return
        }
        // Set before the callbacks, so selectedTabPosition already returns the new tab inside
        // onTabUnselected and onTabSelected.
        mSelectedTab = tab
        current?.let {
            it.view.isSelected = false
            it.view.setTextColor(mNormalColor)
            mListener?.onTabUnselected(it)
        }
        tab.view.isSelected = true
        tab.view.setTextColor(mSelectedColor)
        // Redraw so dispatchDraw moves the indicator under the new tab.
        invalidate()
        mListener?.onTabSelected(tab)
    }

    /**
     * 指示线画在选中标签文字下方，与文字同宽
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val view = mSelectedTab?.view ?: return
        val textWidth = view.paint.measureText(view.text.toString())
        // For a tab from 0 to 360 pixels with text 60 wide: center 180, line from 150 to 210,
        // drawn along the bottom edge.
        val center = (view.left + view.right) / 2f
        canvas.drawRect(
            center - textWidth / 2,
            height - mIndicatorHeight,
            center + textWidth / 2,
            height.toFloat(),
            mIndicatorPaint
        )
    }

    /**
     * 一个标签
     */
    class Tab internal constructor(private val parent: XTabLayout) {
        internal val view = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }

        /**
         * 在标签栏中的位置，添加前为 -1
         */
        var position = -1
            internal set

        fun setText(text: CharSequence?): Tab {
            view.text = text
            return this
        }

        fun setText(@StringRes resId: Int): Tab {
            return setText(parent.resources.getText(resId))
        }

        fun select() {
            // Clicks and direct calls both go through the parent's selectTab.
            parent.selectTab(this)
        }
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab?)

        fun onTabUnselected(tab: Tab?)

        fun onTabReselected(tab: Tab?)
    }
}
