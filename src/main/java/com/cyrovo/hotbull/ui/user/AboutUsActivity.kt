/*
 * Shows an about screen with a back button and links to the privacy policy and the user agreement.
 * launch starts the screen from a given activity. init registers one shared click handler for the
 * three views, which either closes the screen or opens WebActivity with a localized title and a
 * fixed page address. getReplaceView hands the llUs container to the base activity.
 */
package com.cyrovo.hotbull.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.ActivityAboutUsBinding
import com.cyrovo.hotbull.ui.common.WebActivity

class AboutUsActivity : BaseActivity<CommonViewModel, ActivityAboutUsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getReplaceView(): View? {
        return mBinding.llUs
    }

    companion object {
        fun launch(activity: Activity) {
            Intent().apply {
                setClass(activity, AboutUsActivity::class.java)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setOnClickListener(
            arrayOf(
                mBinding.ivBack,
                mBinding.tvPrivacyPolicy,
                mBinding.tvUserAgreement
            )
        ) {
            // Dispatches by view id, so each branch must match one of the three views registered
            // above; any other id falls through and does nothing.
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_privacy_policy -> {
                    // The application context is passed here, not this activity, with the title
                    // taken from string resources.
                    WebActivity.launch(
                        Utils.getApp(), StringUtils.getString(R.string.privacy_policy),
                        "http://203.0.113.10/agreement/privacy.html"
                    )
                }
                R.id.tv_user_agreement -> {
                    WebActivity.launch(
                        Utils.getApp(), StringUtils.getString(R.string.user_agreement),
                        "http://203.0.113.10/agreement/agreement.html"
                    )
                }
            }
        }
    }
}
