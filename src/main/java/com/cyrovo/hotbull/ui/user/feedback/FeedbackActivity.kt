/*
 * Screen where the user types feedback and sends it. Taps on the back and submit views share one
 * listener that branches on the view id. Text shorter than five characters is refused with a
 * toast; anything longer goes to FeedbackViewModel.submit. The screen closes when the view model's
 * submitSuccess event fires.
 */
package com.cyrovo.hotbull.ui.user.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.getTextToString
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.databinding.ActivityFeedbackBinding

class FeedbackActivity :
    BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback
    override fun getReplaceView(): View = mBinding.consFeedback

    override fun init(savedInstanceState: Bundle?) {
        // The emitted Boolean is never read: any emission closes the screen, and the view model
        // emits only from its success callback.
        mViewModel.submitSuccess.observe(this, Observer {
            finish()
        })
        initEvent()
    }

    private fun initEvent() {
        setOnClickListener(mBinding.ivBack, mBinding.tvSubmit) {
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_submit -> {
                    val text = mBinding.etText.getTextToString()
                    // Feedback needs at least 5 characters
                    if (text.length < 5) {
                        // For example, "good" has length 4, so the user sees the prompt and no
                        // request is sent.
                        ToastUtils.showShort(R.string.feedback_input)
                        return@setOnClickListener
                    }
                    mViewModel.submit(text)
                }
            }
        }
    }

    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun launch(activity: Activity) {
            activity.startActivity(Intent().apply {
                setClass(activity, FeedbackActivity::class.java)
            })
        }
    }
}
