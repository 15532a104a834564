/*
 * Runs a phone-number and verification-code login screen. It reacts to three LiveData streams from
 * the view model: a send-success toast, a countdown that drives the get-code button, and the login
 * result, which stores the session in UserInfoUtils and opens MainActivity. The dialing code lives
 * in areaCode, which starts at "86" and is replaced by the result of ChooseAreaActivity. That code
 * is used both for phone validation and in every request. The "code" extra put in by launch is
 * forwarded as bindMobileCode with both the code request and the login request.
 */
package com.cyrovo.hotbull.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.getTextToString
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityLoginPhoneBinding
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.login.area.ChooseAreaActivity

class PhoneLoginActivity :
    BaseActivity<LoginModel, ActivityLoginPhoneBinding>() {
    override fun initImmersionBar() =
        ImmersionBar.with(this).apply {
            autoStatusBarDarkModeEnable(true)
        }.init()

    override fun getLayoutId() = R.layout.activity_login_phone

    override fun getReplaceView(): View = mBinding.consLogin


    //默认选择86中国
    var areaCode = "86"

    override fun init(savedInstanceState: Bundle?) {

        mViewModel.sendSuccess.observe(this, {
            ToastUtils.showShort(R.string.send_success)
        })

        mViewModel.mTime.observe(
            this, {
                // mTime is read as milliseconds and shown in whole seconds by integer division, so
                // 59500 shows "59S". Any non-zero value keeps the button disabled. Only 0 restores
                // the label and re-enables it.
                if (it != 0L) {
                    mBinding.tvGetAuth.text = "${it / 1000}S"
                    mBinding.tvGetAuth.isEnabled = false
                } else {
                    mBinding.tvGetAuth.text = StringUtils.getString(R.string.get_auth_code)
                    mBinding.tvGetAuth.isEnabled = true
                }
            }
        )

        mViewModel.mUserData.observe(
            this, {
                // Session fields are copied into UserInfoUtils. isNewer is true only when
                // isNewUser is exactly "1". finish() then removes this screen from the back stack.
                val data = it.data
                val userInfo = data.userInfo
                ToastUtils.showShort(R.string.binded)

                MainActivity.launch(mActivity)
                UserInfoUtils.userId = userInfo.userId
                UserInfoUtils.nickname = userInfo.nickname
                UserInfoUtils.token = data.token
                UserInfoUtils.isNewer = data.isNewUser == "1"
                mActivity.finish()
            }
        )


        setOnClickListener(mBinding.tvGetAuth, mBinding.tvLogin, mBinding.tvArea, mBinding.ivBack) {
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_area -> {
                    ChooseAreaActivity.launch(this)
                }
                R.id.tv_get_auth -> {
                    val phone = mBinding.etPhone.getTextToString()
                    // checkAccount returns true when the number is rejected, so true here means
                    // stop.
                    if (checkAccount(phone)) {
                        return@setOnClickListener
                    }
                    // This is null when the activity was started without the "code" extra.
                    mViewModel.getAuthCode(areaCode, phone = phone, bindMobileCode = intent.getStringExtra("code"))
                }

                R.id.tv_login -> {
                    val phone = mBinding.etPhone.getTextToString()
                    if (checkAccount(phone)) {
                        return@setOnClickListener
                    }
                    val auth = mBinding.etCode.getTextToString()
                    // The code is only checked for emptiness; its length and format go unchecked.
                    if (auth.isEmpty()) {
                        ToastUtils.showShort(R.string.input_auth_code)
                        return@setOnClickListener
                    }
                    mViewModel.login(areaCode, phone = phone, code = auth, bindMobileCode = intent.getStringExtra("code"))
                }
            }

        }

    }

    /**
     * Returns true on rejection, after showing a toast. A 7-digit number fails under every area
     * code. "12345678" passes for "852" but fails for "86", which needs at least 11 digits.
     */
    private fun checkAccount(account: String): Boolean {
        if (account.isEmpty()) {
            ToastUtils.showShort(R.string.input_phone)
            return true
        }

        if (account.length < 8) {
            ToastUtils.showShort(R.string.input_right_phone)
            return true
        }

        if (areaCode == "86" && account.length < 11) {
            ToastUtils.showShort(R.string.input_right_phone)
            return true
        }
        return false
    }

    companion object {
        /**
         * The value is stored under the "code" extra, which init reads back for both requests.
         */
        fun launch(context: Context, bindMobileCode: String) {
            context.startActivity(Intent().apply {
                putExtra("code", bindMobileCode)
                setClass(context, PhoneLoginActivity::class.java)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries extras is accepted; requestCode and resultCode are not checked.
        // The "code" entry must be present or the !! throws. A returned "852" shows as "+852".
        if (data?.extras != null) {
            val bundle = data.extras!!
            areaCode = bundle.getString("code")!!
            mBinding.tvArea.text = "+$areaCode"
        }
    }
    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var mBackPressTime = 0L  //退出时间记录

    override fun onBackPressed() {
        val currentMs = System.currentTimeMillis()
        // Two presses within 2000 ms exit the whole app. A slower press only shows the tip again
        // and restarts the window.
        if (currentMs - mBackPressTime > 2000) {
            ToastUtils.showShort(R.string.out_tip)
            mBackPressTime = currentMs
        } else {
            AppUtils.exitApp()
            super.onBackPressed()
        }
    }
}
