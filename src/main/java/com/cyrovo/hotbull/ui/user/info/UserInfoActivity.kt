/*
 * Shows the signed-in user's profile and starts each way of editing it. The view model's userInfo
 * is observed and drawn as rows for phone, nickname, avatar, invite code and WeChat. A row with no
 * value shows to_bind in the accent colour and stays tappable; a row with a value shows it greyed,
 * with the arrow hidden. getUserData runs in every onResume, so returning from the nickname, phone
 * or invite-code screens reloads the data. A new avatar goes through permissions, a
 * camera-or-album choice, PhotoUtils via onActivityResult, then decoding and uploadPic; WeChat
 * binding goes from UMShareAPI's platform info to weChatLogin.
 */
package com.cyrovo.hotbull.ui.user.info

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.common.utils.PhotoUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityUserBinding
import com.cyrovo.hotbull.ui.user.invitecode.BindInviteCodeActivity
import com.cyrovo.hotbull.ui.user.nickname.NicknameActivity
import com.cyrovo.hotbull.ui.user.phone.BindPhoneActivity
import com.cyrovo.hotbull.utils.CommonUtils
import com.permissionx.guolindev.PermissionX
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 个人信息
 */
class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserBinding>() {

    /**
     * Created in setPortraitChangeListener during init and null until then, so every use goes
     * through ?. and does nothing while it is unset.
     */
    private var mPhotoUtils: PhotoUtils? = null//修改头像工具类

    override fun getLayoutId(): Int {
        return R.layout.activity_user
    }

    override fun getReplaceView(): View {
        return mBinding.llInfo
    }

    override fun init(savedInstanceState: Bundle?) {
        // Runs before the click listeners are set, so mPhotoUtils already exists by the time the
        // avatar row can call openCustomAlbum.
        setPortraitChangeListener()
        //获取个人信息
        mViewModel.userInfo.observe(this) {
            // The observer runs on every emission, and each section is skipped when its part is
            // null, so those rows keep whatever they showed before.
            val userProfile = it.userProfiles
            if (null != userProfile) {
                //手机号
                if (RegexUtils.isMobileSimple(userProfile.mobile)) {
                    // The area code and number are joined after a plus sign with no separator; for
                    // example, area 1 and mobile 5550100 give +15550100.
                    mBinding.tvPhone.text =
                        "+${userProfile.area}${userProfile.mobile}"
                    mBinding.tvPhone.setTextColor(ColorUtils.getColor(R.color.text_second))
                    mBinding.ivPhoneMore.isEnabled = false
                    mBinding.ivPhoneMore.gone()
                } else {
                    mBinding.tvPhone.text = StringUtils.getString(R.string.to_bind)
                    mBinding.tvPhone.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                    mBinding.ivPhoneMore.isEnabled = true
                    mBinding.ivPhoneMore.visible()
                }
                //昵称和头像
                mBinding.tvNickname.text = userProfile.nickname
                val ivAvatar = mBinding.ivAvatar
                GlideUtils.loadAvatar(ivAvatar, userProfile.photo)
                // The string "0" is the only value taken as no inviter. Any other invitedUserId
                // shows invitedUserCode and disables the row, so it stops delivering clicks.
                if (userProfile.invitedUserId == "0") {
                    mBinding.tvInviteCode.text = StringUtils.getString(R.string.to_bind)
                    mBinding.tvInviteCode.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                    mBinding.llInvite.isEnabled = true
                    mBinding.ivInviteCode.visible()
                } else {
                    mBinding.tvInviteCode.text = userProfile.invitedUserCode
                    mBinding.tvInviteCode.setTextColor(ColorUtils.getColor(R.color.text_second))
                    mBinding.llInvite.isEnabled = false
                    mBinding.ivInviteCode.gone()
                }
            }
            val thirdUserInfo = it.thirdUserInfo
            if (null != thirdUserInfo) {
                val accessToken = thirdUserInfo.accessToken
                // An empty access token is taken to mean WeChat is not bound, so the row is
                // enabled and a tap runs getWXInfo. Otherwise the WeChat nickname is shown and the
                // row disabled.
                if (accessToken.isEmpty()) {
                    mBinding.tvWeChat.text = StringUtils.getString(R.string.to_bind)
                    mBinding.tvWeChat.setTextColor(ColorUtils.getColor(R.color.colorAccent))
                    mBinding.llWechat.isEnabled = true
                    mBinding.ivWechatMore.visible()
                } else {
                    mBinding.tvWeChat.text = thirdUserInfo.nickname
                    mBinding.tvWeChat.setTextColor(ColorUtils.getColor(R.color.text_second))
                    mBinding.llWechat.isEnabled = false
                    mBinding.ivWechatMore.gone()
                }
            }
        }
        // One handler serves all seven views and branches on the view id, so any row added here
        // also needs a matching id branch below.
        setOnClickListener(
            mBinding.ivBack,
            mBinding.llAvatar,
            mBinding.llNickname,
            mBinding.llInvite,
            mBinding.llPhone,
            mBinding.llWechat,//微信登录
            mBinding.tvLoginOut,
        ) {
            when (it.id) {
                //关闭页面
                R.id.iv_back -> {
                    finish()
                }
                //修改头像
                R.id.ll_avatar -> {
                    openCustomAlbum()
                }
                //修改邀请码
                R.id.ll_invite -> {
                    BindInviteCodeActivity.launch(this)
                }
                //修改昵称
                R.id.ll_nickname -> {
                    NicknameActivity.launch(this)
                }
                //修改手机号
                R.id.ll_phone -> {
                    BindPhoneActivity.launch(this)
                }
                //微信登录或绑定
                R.id.ll_wechat -> {
                    getWXInfo()
                }
                R.id.tv_login_out -> {
                    // Only an empty string is posted on the login_out key; this screen does
                    // nothing more, and whatever observes that key carries out the logout.
                    LiveEventBus.get<String>("login_out").post("")
                }
            }
        }
    }

    /**
     * 获取微信用户信息
     */
    private fun getWXInfo() {
        // If WeChat is missing, a toast is shown and no request is made. onComplete passes the
        // possibly null result map straight to weChatLogin, while errors and cancels are dropped
        // without any message.
        val umShareAPI = UMShareAPI.get(this);
        //如果没有安装 显示toast提示
        if (!umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.please_install_weixin)
            return
        } else {
            umShareAPI.getPlatformInfo(
                this,
                SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA) {
                    }

                    override fun onComplete(
                        platform: SHARE_MEDIA,
                        action: Int,
                        map: MutableMap<String, String>?
                    ) {
                        mViewModel.weChatLogin(map)
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {

                    }

                    override fun onCancel(platform: SHARE_MEDIA, action: Int) {

                    }

                })
        }
    }

    //打开图片选择
    private fun openCustomAlbum() {
        // Camera and both storage permissions are asked for together, and the chooser opens only
        // when all three are granted. If any is permanently denied, a dialog offers to open
        // settings.
        PermissionX.init(this).permissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                getString(R.string.go_set_tips),
                getString(R.string.go_set)
            )
        }.request { allGranted, _, _ ->
            if (allGranted) {
                AlertDialog.Builder(this@UserInfoActivity)
                    .setItems(StringUtils.getStringArray(R.array.photo_take)) { _, whichButton ->
                        mPhotoUtils?.setPicName("avatar")
                        // Index 0 of the photo_take array starts the camera, and any other index
                        // opens picture selection.
                        when (whichButton) {
                            0 -> {
                                mPhotoUtils?.takePicture(this)
                            }
                            else -> {
                                mPhotoUtils?.selectPicture(this)
                            }
                        }
                    }.show()
            }
        }
    }

    private fun setPortraitChangeListener() {
        mPhotoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
            override fun onPhotoResult(uri: Uri?) {
                // A null URI or a URI with an empty path is ignored, with no message.
                if (null != uri && !TextUtils.isEmpty(uri.path)) {
                    try {
                        // Decoding or file errors are printed and end in the same toast as a missing file.
                        val headImage = mActivity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                        // The upload is attempted only if the file returned for the decoded bitmap
                        // exists; otherwise the same file_not_exit toast is shown as for an error.
                        val imageFile = CommonUtils.getFile(headImage)
                        if (imageFile.exists()) {
                            mViewModel.uploadPic(imageFile)
                        } else {
                            ToastUtils.showShort(R.string.file_not_exit)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showShort(R.string.file_not_exit)
                    }
                }
            }

            override fun onPhotoCancel() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach PhotoUtils, so when the camera or album is backed out of,
        // PhotoUtils never sees that result.
        if (resultCode == Activity.RESULT_OK) {
            mPhotoUtils?.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        // Runs on first display and on every return from a child screen, so edits made there
        // appear through the userInfo observer.
        super.onResume()
        //获取个人信息
        mViewModel.getUserData()
    }

    companion object {
        /**
         * Starts this screen through an explicit intent with no extras, because all the data comes
         * from getUserData.
         */
        fun launch(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, UserInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
