/*
 * Shows a full-size tip dialog whose title and content come from the "title" and "content"
 * arguments. Both the close icon and the acknowledge button simply dismiss it.
 */
package com.cyrovo.hotbull.ui.task

import android.os.Bundle

import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.DialogPowerTipBinding

class NormalTipDialog : BaseDialogFragment<CommonViewModel, DialogPowerTipBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_power_tip

    override fun init(savedInstanceState: Bundle?) {
        mIsCancelable = true
        mHeight = 1.0f
        mWidth = 1.0f

        mBinding.tvTitle.text = arguments?.getString("title")
        mBinding.tvContent.text = arguments?.getString("content")
        setOnClickListener(mBinding.ivClose, mBinding.tvKnow) {
            dismiss()
        }
    }

    companion object {
        /**
         * Returns a dialog with no arguments, so the caller must attach a bundle with "title" and
         * "content" first; otherwise both text views are set to null.
         */
        fun newInstance(): NormalTipDialog {
            return NormalTipDialog()
        }
    }
}
