/*
 * Shows a full-size reward dialog. The coin text is built from the "data" argument. The close icon
 * only dismisses. The sign button first posts BottomBar.MENU1 on the "switch_fragment" bus channel
 * and then dismisses.
 */
package com.cyrovo.hotbull.ui.task

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.view.BottomBar
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.DialogGiftBoxBinding

class GiftBoxDialog : BaseDialogFragment<CommonViewModel, DialogGiftBoxBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_gift_box

    override fun init(savedInstanceState: Bundle?) {
        LogUtils.d("initdialog")
        mIsCancelable = true
        mHeight = 1.0f
        mWidth = 1.0f

        // This is null when there is no arguments bundle or no "data" key. newInstance sets no
        // bundle, so the caller must supply one before showing the dialog.
        val data = arguments?.getString("data")
        mBinding.tvCoin.text = StringUtils.getString(R.string.cons_get_diamond,data)
        setOnClickListener(mBinding.ivClose, mBinding.tvSign) {
            when (it.id) {
                R.id.iv_close -> {
                    dismiss()
                }
                R.id.tv_sign -> {
                    // Posts MENU1 to "switch_fragment" observers before dismissing.
                    LiveEventBus.get<Int>("switch_fragment").post(BottomBar.MENU1)
                    dismiss()
                }
            }
        }
        // This runs after the listeners are set and overrides the true value set above. Whenever
        // the dialog exists, mIsCancelable ends up false and outside touches are disabled.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            mIsCancelable = false
        }
    }

    companion object {
        fun newInstance(): GiftBoxDialog {
            return GiftBoxDialog()
        }
    }
}
