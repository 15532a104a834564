/*
 * Runs the WeChat login screen. Entering it clears stored user info, and a tap on the WeChat row
 * fetches WeChat account data through UMShareAPI and hands it to the view model. The observer on
 * mUserData is registered in init, before any click can start a login, and it decides the next
 * step. A bound phone number leads to saving the session in UserInfoUtils and opening
 * MainActivity. An unbound one forwards bindMobileCode to PhoneLoginActivity.
 */
package com.cyrovo.hotbull.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityLoginBinding
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.utils.CommonUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class LoginActivity : BaseActivity<LoginModel, ActivityLoginBinding>() {

    companion object {
        fun launch(context: Context) {
            Intent().apply {
                // NEW_TASK lets the screen be started from a context that is not an Activity, such
                // as an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClass(context, LoginActivity::class.java)
                context.startActivity(this)
            }
        }
    }

    /**
     * Lets ImmersionBar choose dark or light status bar icons automatically to match the
     * background.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true).init()
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun getReplaceView(): View? = mBinding.consLoginChoose

    override fun init(savedInstanceState: Bundle?) {
        // Wipes any previous session so the login starts from a clean state.
        UserInfoUtils.clear()
        CommonUtils.setAgreementTxt(this, mBinding.tvPolicy, R.color.colorAccent, false)
        mViewModel.mUserData.observe(this, Observer {
            val data = it.data
            if (data.isBindMobile) {
                val userInfo = data.userInfo
                UserInfoUtils.userId = userInfo.userId
                UserInfoUtils.nickname = userInfo.nickname
                ToastUtils.showShort(R.string.login_success)
                UserInfoUtils.token = data.token
                // Only the exact string "1" marks a new user; any other value, including null,
                // gives false.
                UserInfoUtils.isNewer = data.isNewUser == "1"
                MainActivity.launch(mActivity)
                // Finishing here takes the login screen off the back stack once MainActivity
                // opens.
                mActivity.finish()
            } else {
                PhoneLoginActivity.launch(mActivity, data.bindMobileCode)
            }
        })
        setOnClickListener(mBinding.llWechat,mBinding.ivBack){
            when(it.id){
                R.id.ll_wechat ->getWXInfo()
                R.id.iv_back->finish()
            }
        }
    }

    private fun getWXInfo() {
        val shareAPI = UMShareAPI.get(this)
        // Without the WeChat app the authorization cannot run, so the user gets a toast and
        // nothing is requested.
        if (!shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.please_install_weixin)
            return
        }
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                // The WeChat profile map is passed on unchanged and may be null; the result comes
                // back through mUserData.
                mViewModel.weChatLogin(data)
            }

            // Cancel, error and start are ignored, leaving the screen as it is with no message.
            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
            }

            override fun onStart(p0: SHARE_MEDIA?) {
            }
        })
    }
}
