/*
 * Shows a web page in its own screen: launch puts the URL into an intent extra, and init reads it
 * back, makes the back button finish the activity and loads the URL into the layout's WebView.
 */
package com.cyrovo.hotbull.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.databinding.ActivityPlayBinding

class PlayActivity : BaseActivity<CommonViewModel, ActivityPlayBinding>() {
    companion object {
        private const val URL = "url"

        /**
         * The URL travels under the private URL key, which init reads back, so both sides depend
         * on that one constant.
         */
        fun launch(context: Context, url: String) {
            val intent = Intent()
            intent.putExtra(URL, url)
            intent.setClass(context, PlayActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mUrl: String? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).autoStatusBarDarkModeEnable(true).init()
    }

    override fun getLayoutId(): Int = R.layout.activity_play

    override fun getReplaceView(): View = mBinding.activityPlay

    override fun init(savedInstanceState: Bundle?) {
        mUrl = intent.getStringExtra(URL)
        setOnClickListener(mBinding.ivBack) { finish() }
        mBinding.webView.loadUrl(mUrl)
    }
}
