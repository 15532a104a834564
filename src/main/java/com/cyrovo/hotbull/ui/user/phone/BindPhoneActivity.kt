/*
 * Screen where the user enters a phone number, requests a verification code and binds that number,
 * with BindPhoneViewModel making the requests. init registers observers on the ViewModel's
 * sendSuccess, bindSuccess and mTime events, then attaches click handling. Clicks validate input
 * locally before calling the ViewModel, which answers through those events. The chosen area code
 * is kept in areaCode, starting as "86", and it feeds both the length checks and the request
 * bodies.
 */
package com.cyrovo.hotbull.ui.user.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.getTextToString
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityBindphoneBinding
import com.cyrovo.hotbull.ui.login.area.ChooseAreaActivity

class BindPhoneActivity : BaseActivity<BindPhoneViewModel, ActivityBindphoneBinding>() {

    /**
     * Sent as the area field of both requests and read by checkAccount. Only onActivityResult
     * changes it, and it updates the tvArea label at the same time.
     */
    var areaCode: String = "86"

    companion object {
        /**
         * Plain explicit start with no extras, so the screen always opens with the default area
         * code.
         */
        fun launch(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, BindPhoneActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bindphone
    }

    override fun getReplaceView(): View {
        return mBinding.consBindphone
    }

    override fun init(savedInstanceState: Bundle?) {
        mViewModel.apply {
            // Only shows a toast. The resend button's state comes from mTime, not from this event.
            sendSuccess.observe(this@BindPhoneActivity, Observer() {
                ToastUtils.showShort(R.string.send_success)
            })

            // A successful bind closes the screen right after the toast.
            bindSuccess.observe(this@BindPhoneActivity, Observer() {
                ToastUtils.showShort(R.string.binded)
                finish()
            })

            // Drives the resend button. 0 restores its normal label and enables it. Any other
            // value shows whole seconds left and keeps it disabled, for example 59999 ms gives
            // "59S" because Long division truncates.
            mTime.observe(this@BindPhoneActivity, Observer() {
                if (it != null && it == 0L) {
                    mBinding.tvGetAuth.text = StringUtils.getString(R.string.get_auth_code)
                    mBinding.tvGetAuth.isEnabled = true
                } else {
                    mBinding.tvGetAuth.text = "${it / 1000}S"
                    mBinding.tvGetAuth.isEnabled = false
                }
            })
        }

        initEvent()
    }

    private fun initEvent() {
        setOnClickListener(
            mBinding.ivBack, mBinding.tvSubmit, mBinding.tvGetAuth, mBinding.tvArea
        ) {
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_get_auth -> {
                    val phone = getTextToString(mBinding.etPhone)
                    // checkAccount returns true for a rejected number and has already shown a
                    // toast, so the click just stops here.
                    if (checkAccount(phone)) {
                        return@setOnClickListener
                    }
                    mViewModel.getAuthCode(areaCode, phone)
                }
                R.id.tv_submit -> {
                    val phone = getTextToString(mBinding.etPhone)
                    if (checkAccount(phone)) {
                        return@setOnClickListener
                    }
                    val code = getTextToString(mBinding.etCode)
                    // The code is only checked for being empty, not for its length or format.
                    if (code.isEmpty()) {
                        ToastUtils.showShort(R.string.input_auth_code)
                        return@setOnClickListener
                    }
                    mViewModel.bindPhone(areaCode, phone, code)
                }
                R.id.tv_area -> {
                    ChooseAreaActivity.launch(this)
                }
            }
        }
    }

    /**
     * Returns true when the number is rejected: empty, under 8 characters, or under 11 when
     * areaCode is "86". For example, a 10-character number passes with area "1" but fails with
     * "86". Only the length is checked, not the characters.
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

    /**
     * Ignores requestCode and resultCode. Any result with extras sets areaCode to its "code"
     * string and shows it with a plus sign, for example "+44".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.apply {
            val code = getString("code")
            areaCode = code!!
            mBinding.tvArea.text = "+$code"
        }
    }
}
