/*
 * Shows a full-screen share poster built from the first ShareContentEntity in the arguments, and
 * shares it to WeChat or Moments. init wires the buttons, then initData reads the list and
 * initViewPager fills the poster image, a QR code of the target URL and the tip text.
 * initViewPager also stores img, linkUrl and desc, and the click handlers read those three fields,
 * so they only hold real values after it has run. The Moments path renders the poster view to an
 * image, saves it into the gallery and passes on the gallery reference. The WeChat path sends the
 * link, image URL and text instead.
 */
package com.cyrovo.hotbull.ui.invite

import android.os.Bundle
import android.provider.MediaStore
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.ShareContentEntity
import com.cyrovo.hotbull.databinding.DialogPosterBinding
import com.cyrovo.hotbull.utils.CommonUtils
import com.cyrovo.hotbull.utils.ShareUtil
import com.cyrovo.hotbull.utils.qrcode.QRCodeEncoder

class PosterDialog : BaseDialogFragment<InviteModel, DialogPosterBinding>() {

    /**
     * Filled from the entity in initViewPager; stays empty until then, and also when the matching
     * entity field is null.
     */
    var linkUrl: String = ""
    var img: String = ""
    var desc: String = ""
    var bean: ShareContentEntity? = null

    companion object {
        fun newInstance(): PosterDialog {
            return PosterDialog()
        }
    }

    override fun getLayoutId() = R.layout.dialog_poster

    override fun init(savedInstanceState: Bundle?) {
        mIsCancelable = true
        mHeight = 1f
        mWidth = 1f
        setOnClickListener(mBinding.ivClose) { dismiss() }
        setOnClickListener(mBinding.tvWeChat, mBinding.tvMoment) {
            when (it.id) {
                R.id.tv_moment -> {
                    // An empty result means the gallery insert failed, so the share is abandoned
                    // with a toast.
                    val path = getImagePath()
                    if (path.isNullOrEmpty()) {
                        ToastUtils.showShort(R.string.share_failed)
                        return@setOnClickListener
                    }
                    // The shared text is desc followed directly by linkUrl with no separator, so
                    // desc "Join " and linkUrl "abc" give "Join abc".
                    ShareUtil.shareToMoment(path, mActivity, desc + linkUrl)
                }
                R.id.tv_weChat -> ShareUtil.shareToWxWithUmeng(linkUrl, img, desc, mActivity)
            }
        }
        initData()
    }

    // Renders the poster view to a file and registers it in the system gallery
    private fun getImagePath(): String {
        val bitmap = ConvertUtils.view2Bitmap(mBinding.consPoster)
        val path = CommonUtils.getFile(bitmap, "share_poster.jpg").absolutePath
        // Returns the gallery reference from insertImageToSystem, not the path of the saved file.
        return insertImageToSystem(path)
    }

    /**
     * Yields the string MediaStore returns for the inserted image, or an empty string when the
     * insert throws, which the Moments handler treats as failure.
     */
    private fun insertImageToSystem(imagePath: String): String {
        var url = ""
        try {
            url = MediaStore.Images.Media.insertImage(
                mActivity.contentResolver, imagePath, "share_poster.jpg", ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return url
    }

    private fun initData() {
        // The arguments must carry a non-null list under the key "bean", and the list must be
        // non-empty because initViewPager reads index 0.
        val mList  = arguments?.getParcelableArrayList<ShareContentEntity>("bean")!!
        initViewPager(mList)
    }

    fun initViewPager(shareContentEntity: ArrayList<ShareContentEntity>) {
        val entity = shareContentEntity[0]
        img = entity.imgUrl ?: ""
        linkUrl = entity.toUrl ?: ""
        desc = entity.content ?: ""
        GlideUtils.loadImage(mBinding.ivPoster, entity.imgUrl)
        // The QR code encodes toUrl on the bg_color background, with the launcher icon drawn in
        // its centre.
        val mQrCode = QRCodeEncoder.Builder()
            .backgroundColor(ColorUtils.getColor(R.color.bg_color))
            .centerImage(requireActivity(), R.mipmap.ic_launcher)
            .build()
            .encode(entity.toUrl)
        mBinding.ivQr.setImageBitmap(mQrCode)
        mBinding.tvTip.text =
            StringUtils.getString(R.string.share_poster_tip, entity.nickname, entity.inviteCode)
    }

}
