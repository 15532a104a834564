/*
 * Shows a title and a web page, both read from extras written by launch; the back icon closes the
 * screen.
 */
package com.cyrovo.hotbull.ui.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.ActivityWebBinding

class WebActivity : BaseActivity<CommonViewModel, ActivityWebBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun getReplaceView(): View {
        return mBinding.activityWeb
    }

    private var mTitle: String? = null
    private var mUrl: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // Both extras are null if the activity is started without launch; a null title leaves the
        // title text empty.
        mTitle = intent.getStringExtra(TITLE)
        mUrl = intent.getStringExtra(URL)
        setOnClickListener(mBinding.ivBack) {
            finish()
        }
        mBinding.tvTitle.text = mTitle
        mBinding.webView.loadUrl(mUrl)
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        fun launch(context: Context, title: String?, url: String) {
            val intent = Intent()
            // FLAG_ACTIVITY_NEW_TASK lets launch be called with a context that is not an activity,
            // such as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)
            intent.setClass(context, WebActivity::class.java)
            context.startActivity(intent)
        }
    }
}
