/*
 * Lets the user enter an invite code and bind it. The submit click reads the code field, rejects
 * an empty value with a toast, and passes anything else to the view model's bindCode. The observer
 * on bindSuccess is registered once in init. When that event fires, the screen may show a
 * confirmation toast and then closes itself.
 */
package com.cyrovo.hotbull.ui.user.invitecode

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
import com.cyrovo.hotbull.databinding.ActivityBindInviteCodeBinding

/**
 * 绑定邀请码
 */
class BindInviteCodeActivity : BaseActivity<BindInviteModel, ActivityBindInviteCodeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_invite_code
    }

    override fun getReplaceView(): View {
        return mBinding.consBind
    }

    override fun init(savedInstanceState: Bundle?) {
        // A whitespace-only code such as "  " passes the isEmpty check below and is sent. It fails
        // isNotBlank here, so a successful bind then closes the screen without the toast.
        mViewModel.bindSuccess.observe(this) {
            if (mBinding.etCode.textToString.isNotBlank()) {
                ToastUtils.showShort(R.string.binded)
            }
            finish()
        }

        setOnClickListener(mBinding.ivBack, mBinding.tvSubmit) {
            when (it.id) {
                R.id.iv_back -> finish()
                R.id.tv_submit -> {
                    val code = mBinding.etCode.textToString
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showShort(R.string.input_invite_code)
                        return@setOnClickListener
                    }
                    mViewModel.bindCode(code)
                }
            }
        }
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent().apply {
                setClass(activity, BindInviteCodeActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }
}
