/*
 * Draws a four-tab bottom bar from a data-bound layout and tracks which tab is highlighted. Each
 * constructor wires one click handler over the four tab containers. The first tab is always open,
 * while the other three need a non-empty stored token and otherwise post an empty string on the
 * login_out event bus. A tap moves the highlight only when a listener is set and returns true, and
 * both constructors start on the first tab without asking it.
 */
package com.cyrovo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.R
import com.cyrovo.common.databinding.BottomBarBinding
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.utils.UserInfoUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class BottomBar : LinearLayout {

    /**
     * setSelected only touches four tabs, so passing MENU5 clears every highlight.
     */
    @IntDef(MENU1, MENU2, MENU3, MENU4, MENU5)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Position

    companion object {
        const val MENU1 = 0
        const val MENU2 = 1
        const val MENU3 = 2
        const val MENU4 = 3
        const val MENU5 = 4

    }

    interface OnBottomBarItemClickListener {
        /**
         * Return true to let the bar move its highlight to the tapped tab; false keeps the current
         * one.
         */
        fun onBottomBarItemClick(position: Int): Boolean
    }

    /**
     * Property initializers, including the binding inflation, run after super and before this
     * body, so binding is ready when the click handler is attached.
     */
    constructor(context: Context?) : super(context) {
        setOnClickListener(
            binding?.rl1,
            binding?.rl2,
            binding?.rl3,
            binding?.rl4,
        ) {
            // it is the tapped view, and its id picks the tab index.
            when (it.id) {
                R.id.rl_1 -> {
                    // With no listener set, taps never move the highlight.
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU1)) {
                        setSelected(MENU1)
                    }
                }
                R.id.rl_2 -> {
                    // An empty token skips the listener and leaves the highlight where it was.
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU2)) {
                        setSelected(MENU2)
                    }
                }
                R.id.rl_3 -> {
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU3)) {
                        setSelected(MENU3)
                    }
                }
                R.id.rl_4 -> {
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU4)) {
                        setSelected(MENU4)
                    }
                }
            }
        }
        // Highlights the first tab directly, without consulting the listener.
        setSelected(MENU1)
    }

    /**
     * Used when the view is inflated from XML; it behaves the same as the constructor above.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener(
            binding?.rl1,
            binding?.rl2,
            binding?.rl3,
            binding?.rl4,
        ) {
            when (it.id) {
                R.id.rl_1 -> {
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU1)) {
                        setSelected(MENU1)
                    }
                }
                R.id.rl_2 -> {
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU2)) {
                        setSelected(MENU2)
                    }
                }
                R.id.rl_3 -> {
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU3)) {
                        setSelected(MENU3)
                    }
                }
                R.id.rl_4 -> {
                    if (UserInfoUtils.token.isEmpty()) {
                        LiveEventBus.get<String>("login_out").post("")
                        return@setOnClickListener
                    }
                    if (mListener != null && mListener!!.onBottomBarItemClick(MENU4)) {
                        setSelected(MENU4)
                    }
                }
            }
        }
        setSelected(MENU1)
    }


    /**
     * Inflates bottom_bar and attaches it to this layout.
     */
    private val binding: BottomBarBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_bar, this, true)

    @Position
    private var mCurrentPosition = 0

    /**
     * Stays null until setOnBottomBarItemClickListener is called, and a later call replaces the
     * earlier listener.
     */
    private var mListener: OnBottomBarItemClickListener? = null

    /**
     * Sets the selected state of both icon and label for the matching tab only and clears the
     * rest. For example, setSelected(MENU3) marks iv3 and tv3 and unmarks the other six views.
     */
    fun setSelected(@Position position: Int) {
        mCurrentPosition = position
        binding?.iv1?.isSelected = position == MENU1
        binding?.tv1?.isSelected = position == MENU1

        binding?.iv2?.isSelected = position == MENU2
        binding?.tv2?.isSelected = position == MENU2

        binding?.iv3?.isSelected = position == MENU3
        binding?.tv3?.isSelected = position == MENU3

        binding?.iv4?.isSelected = position == MENU4
        binding?.tv4?.isSelected = position == MENU4
    }

    fun setOnBottomBarItemClickListener(listener: OnBottomBarItemClickListener) {
        mListener = listener
    }
}
