/*
 * Pages a list of share posters in a ViewPager. For each position it inflates view_share_poster
 * and encodes the entry's toUrl as a QR bitmap on the bg_color background with the launcher icon
 * in the center. It fills the tip text with the nickname and invite code, and loads the poster
 * image through GlideUtils. Each page's root view serves as its own key object.
 */
package com.cyrovo.hotbull.ui.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.ShareContentEntity
import com.cyrovo.hotbull.databinding.ViewSharePosterBinding
import com.cyrovo.hotbull.utils.qrcode.QRCodeEncoder

class LoopViewPagerAdapter(private val mList: List<ShareContentEntity>) : PagerAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Matches because instantiateItem returns the inflated root view as the key.
        return view == `object`
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent and not attached, then added to the container by hand below.
        val mBinding = DataBindingUtil.inflate<ViewSharePosterBinding>(
            LayoutInflater.from(container.context),
            R.layout.view_share_poster,
            null,
            false
        )
        val bean=mList[position]
        // A new QR bitmap is encoded every time a page is created, on the calling thread.
        val bitmap = QRCodeEncoder.Builder()
            .backgroundColor(ColorUtils.getColor(R.color.bg_color))
            .centerImage(container.context, R.mipmap.ic_launcher)
            .build()
            .encode(bean.toUrl)
        mBinding.ivQr.setImageBitmap(bitmap)
        mBinding.tvTip.text = StringUtils.getString(
            R.string.share_poster_tip,
            bean.nickname,
            bean.inviteCode
        )
        GlideUtils.loadImage(mBinding.ivPoster, bean.imgUrl)
        container.addView(mBinding.root)
        return mBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because the key object is the root View added in instantiateItem.
        container.removeView(`object` as View)
    }

}
