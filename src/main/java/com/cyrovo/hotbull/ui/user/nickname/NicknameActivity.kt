/*
 * Lets the user enter a new nickname and submit it. The submit click reads the etCode field and
 * rejects an empty value, then any value that CommonUtils.containsEmoji flags, each with its own
 * toast. Only then does it call the view model's submit. The observer on submitSuccess, registered
 * in init, shows a success toast and finishes the activity.
 */
package com.cyrovo.hotbull.ui.user.nickname

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.textToString
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityNicknameBinding
import com.cyrovo.hotbull.utils.CommonUtils

class NicknameActivity : BaseActivity<NicknameModel, ActivityNicknameBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_nickname
    }

    override fun getReplaceView(): View {
        return mBinding.consNickname
    }

    override fun init(savedInstanceState: Bundle?) {
        mViewModel.submitSuccess.observe(this) {
            ToastUtils.showShort(R.string.up_success)
            finish()
        }

        setOnClickListener(mBinding.ivBack, mBinding.tvSubmit) {
            when (it.id) {
                R.id.iv_back -> finish()
                R.id.tv_submit -> {
                    // Only emptiness is tested here, not blankness, so a whitespace-only nickname
                    // reaches the emoji check and, if that passes, is submitted.
                    val nickname = mBinding.etCode.textToString
                    if (TextUtils.isEmpty(nickname)) {
                        ToastUtils.showShort(R.string.input_nickname)
                        return@setOnClickListener
                    }

                    if (CommonUtils.containsEmoji(nickname)) {
                        ToastUtils.showShort(R.string.not_support_emoji)
                        return@setOnClickListener
                    }

                    mViewModel.submit(nickname)
                }
            }
        }
    }

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    companion object {
        fun launch(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, NicknameActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }
}
