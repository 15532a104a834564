/*
 * Draws a horizontal row of dot images, one per page of an attached ViewPager, and highlights the
 * dot for the current page. The pager is set first with setCurrentViewPager, and the drawables can
 * be changed with setPoints. setPointScrollView then rebuilds the dots and registers a page
 * listener. On each page selection, that listener repaints the dots by matching each dot's tag
 * against the selected position.
 */
package com.cyrovo.hotbull.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.cyrovo.common.extension.dp2px
import com.cyrovo.hotbull.R

/**
 * 描述 : 自定义多个点角标
 */
class PointIndicatorView: LinearLayout {

    var viewPager: ViewPager? = null
    // The listener of the last setPointScrollView, replaced by the next one
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Drawable resources for unselected and selected dots. Changes made through setPoints only
     * show after the next rebuild or page selection.
     */
    var defaultPoint = R.drawable.bg_dot_poster
    var selectPoint = R.drawable.bg_dot_poster_select

    constructor(context: Context) : super(context) {
        // Layout setup runs only on API 17 and above; on older versions, orientation and gravity
        // keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            initView()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            initView()
        }
    }

    fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setCurrentViewPager(pager: ViewPager?) {
        viewPager = pager
    }

    fun setPoints(@DrawableRes defaultPoint: Int, @DrawableRes selectPoint: Int) {
        this.defaultPoint = defaultPoint
        this.selectPoint = selectPoint
    }

    /**
     * Needs a non-null viewPager with a non-null adapter, or the !! assertions throw. An adapter
     * count of zero leaves the row empty.
     */
    fun setPointScrollView() {

        removeAllViews()

        val pointNumbers = viewPager!!.adapter!!.count
        var index = 0
        val arrayList = ArrayList<ImageView>()
        while (index < pointNumbers) {
            val imageView = ImageView(context)
            imageView.setBackgroundResource(defaultPoint)
            // The tag holds the page index that paintCirculateView compares against the selected
            // position.
            imageView.tag = index
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = 4
            // Every dot except the last gets a 20dp right margin, so with 3 pages only dots 0 and
            // 1 have it.
            if (index != pointNumbers - 1) params.rightMargin = 20f.dp2px()
            imageView.layoutParams = params
            addView(imageView)
            arrayList.add(imageView)
            index += 1
        }
        paintCirculateView(viewPager!!.currentItem, arrayList)
        // Removing the previous listener stops repeated rebuilds from stacking listeners that
        // would repaint old dot lists.
        pageListener?.let { viewPager!!.removeOnPageChangeListener(it) }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                paintCirculateView(position, arrayList)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }.also { pageListener = it })
    }

    private fun paintCirculateView(position: Int, arrayList: ArrayList<ImageView>) {
        for (imageView in arrayList) {
            if (imageView.tag as Int == position) {
                imageView.setBackgroundResource(selectPoint)
            } else {
                imageView.setBackgroundResource(defaultPoint)
            }
        }
    }

}
