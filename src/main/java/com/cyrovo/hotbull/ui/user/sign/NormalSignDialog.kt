/*
 * Shows a full-screen sign-in dialog in one of two states, chosen by the "type" argument. Type 1
 * invites the user to sign, and any other value shows the success state with the amount from
 * "data". The sign button then either calls normalSign on the view model or, once signed, posts
 * BottomBar.MENU1 on the "switch_fragment" bus and closes. The normalSignSuccess observer switches
 * the texts and the shared type variable, so the same button acts differently after a successful
 * sign.
 */
package com.cyrovo.hotbull.ui.user.sign

import android.os.Bundle
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.view.BottomBar
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.DialogSignNormalBinding

class NormalSignDialog : BaseDialogFragment<SignViewModel, DialogSignNormalBinding>() {

    override fun getLayoutId() = R.layout.dialog_sign_normal

    override fun init(savedInstanceState: Bundle?) {
        LogUtils.d("initdialog")
        mIsCancelable = true
        mHeight = 1f
        mWidth = 1f
        val data = arguments?.getString("data")
        // A missing "type" key reads as 0, so a caller that passes only "data" gets the success
        // layout.
        var type = arguments?.getInt("type")
        mBinding.tvCount.text = data
        if (type != 1) {
            mBinding.tvTitle.text = StringUtils.getString(R.string.sign_success)
            mBinding.tvText.text = "恭喜获得火钻"
            mBinding.tvSign.text = StringUtils.getString(R.string.watch_video_more)
        } else {
            mBinding.tvTitle.text = StringUtils.getString(R.string.sign_now1)
            mBinding.tvText.text = "签到获得火钻"
            mBinding.tvSign.text = StringUtils.getString(R.string.sign_now)
        }
        // Setting type to 0 here makes the next tv_sign tap navigate instead of signing again,
        // because the click listener reads this same captured variable.
        mViewModel.normalSignSuccess.observe(this, Observer {
            type = 0
            mBinding.tvTitle.text = StringUtils.getString(R.string.sign_success)
            mBinding.tvText.text = "恭喜获得火钻"
            mBinding.tvSign.text = StringUtils.getString(R.string.watch_video_more)

        })
        setOnClickListener(mBinding.ivClose,mBinding.tvSign) {
            when (it.id) {
                R.id.iv_close -> {
                    dismiss()
                }
                R.id.tv_sign -> {
                    if (type != 1) {
                        LiveEventBus.get<Int>("switch_fragment").post(BottomBar.MENU1)
                        dismiss()
                    } else {
                        mViewModel.normalSign()
                    }
                }

            }
        }
        // Runs only if the Dialog already exists at this point. It then blocks cancelling by an
        // outside touch and leaves mIsCancelable false, overriding the true set above.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            mIsCancelable = false
        }
    }

    companion object{
        fun newInstance(): NormalSignDialog {
            return NormalSignDialog()
        }
    }

}
