/*
 * A floating magnet view that switches between a picture with a running count animation and a gift
 * GIF with a coin label. init inflates layout_floatview into the view itself through data binding.
 * The two show methods each set the visibility of the picture, gift image and coin text, so they
 * can be called in either order.
 */
package com.cyrovo.common.view.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.cyrovo.common.R
import com.cyrovo.common.databinding.LayoutFloatviewBinding
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.visible

/**
 * Passes a null attribute set, so this view is meant to be created in code.
 */
class EnFloatingView(context: Context?) : FloatingMagnetView(context, null) {
    private val binding: LayoutFloatviewBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_floatview,
            this,
            true
        )
    }

    fun pauseAnim() {
        binding.countView.pauseAnim()
    }

    fun startAnim() {
        binding.countView.startAnim()
    }

    fun cancelAnim() {
        binding.countView.cancelAnim()
    }

    @SuppressLint("SetTextI18n")
    fun showGifAndSetGift(coin: String) {
        pauseAnim()
        binding.rlPic.gone()
        Glide.with(context).load(R.mipmap.icon_gif_gift).into(binding.ivGift)
        // Prefixes the coin string as given, so "10" shows as "+10".
        binding.tvCoin.text = "+$coin"
        binding.tvCoin.visible()
        binding.ivGift.visible()
    }

    /**
     * Gives callers the count view so they can control it directly.
     */
    fun getCountView(): CountDownView = binding.countView

    fun showPicAndStartAnim(){
        startAnim()
        binding.rlPic.visible()
        binding.tvCoin.gone()
        binding.ivGift.gone()
    }
}
