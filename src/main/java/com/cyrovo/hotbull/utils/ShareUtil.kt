package com.cyrovo.hotbull.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.hotbull.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * A Kotlin object, so its one piece of state, shareListener, is shared by every caller.
 */
object ShareUtil {

    /**
     * `imageUri` must be a URI string. Uri.parse does not check it, so a bad value only shows up in
     * the receiving app.
     */
    fun shareToQQ(imageUri: String, mActivity: Activity) {
        // The try covers intent building and startActivity, so a missing target app produces a
        // toast rather than an uncaught ActivityNotFoundException.
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            // An explicit component opens exactly that activity and skips any chooser, but it
            // fails if the target app renames or removes the activity.
            val comp = ComponentName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
            imageIntent.component = comp
            imageIntent.type = "image/*"
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    fun shareToFacebook(imageUri: String, mActivity: Activity) {
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            imageIntent.setPackage("com.facebook.katana")
            imageIntent.type = "image/*"
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    fun shareToMoment(imageUri: String, mActivity: Activity, desc: String) {
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
            imageIntent.component = comp
            imageIntent.type = "image/*"
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            // The description goes under the extra key "Kdescription" as the code names it;
            // whether the receiver reads it depends on that app.
            imageIntent.putExtra("Kdescription", desc)
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    fun shareToWechat(imageUri: String, mActivity: Activity) {
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            val comp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
            imageIntent.component = comp
            imageIntent.type = "image/*"
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    fun shareToQQSpace(imageUri: String, mActivity: Activity) {
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            imageIntent.setPackage("com.qzone")
            imageIntent.type = "image/*"
            //设置分享图片所在地址的uri
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    fun shareToWeibo(imageUri: String, mActivity: Activity) {
        try {
            val imageIntent = Intent(Intent.ACTION_SEND)
            imageIntent.setPackage("com.sina.weibo")
            imageIntent.type = "image/*"
            //设置分享图片所在地址的uri
            imageIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            mActivity.startActivity(imageIntent)
        } catch (e: Exception) {
            ToastUtils.showShort(R.string.share_failed)
        }
    }

    /**
     * Shares a web link card: the title is this app's name, the thumbnail is loaded from imgUrl
     * and the description is content. Results go to shareListener, which ignores them.
     */
    fun shareToWxWithUmeng(
        url: String,
        imgUrl: String,
        content: String,
        activity: Activity
    ) {
        val umWeb = UMWeb(url)
        umWeb.title = AppUtils.getAppName()
        umWeb.setThumb(UMImage(activity, imgUrl))
        umWeb.description = content
        ShareAction(activity)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .withMedia(umWeb)
            .setCallback(shareListener)
            .share()
    }

    fun shareToMomentWithUmeng(
        bitmap: Bitmap,
        text: String,
        activity: Activity
    ) {
        // Shares the bitmap as an image with no callback, so success, failure and cancel are not
        // reported to the caller.
        ShareAction(activity)
            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            .withMedia(UMImage(activity, bitmap))
            .share()
    }

    /**
     * Every callback is empty, so attaching this listener has no visible effect beyond satisfying
     * ShareAction.setCallback.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onResult(share_media: SHARE_MEDIA) {
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        }

        override fun onCancel(share_media: SHARE_MEDIA) {}
    }

}
