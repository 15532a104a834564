/*
 * Displays one notice passed in by launch. The title and the formatted creation time go into text
 * views. The content HTML is wrapped into a full page and loaded into the web view. Before
 * loading, the web view is set up for a single-column layout with no zoom, no cache and text fixed
 * at 100%. onDestroy stops and destroys it.
 */
package com.cyrovo.hotbull.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.TimeUtils
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.common.CommonViewModel
import com.cyrovo.hotbull.data.entry.MessageBean
import com.cyrovo.hotbull.databinding.ActivityNewsDetailBinding
import com.tencent.smtt.sdk.WebSettings

import java.text.SimpleDateFormat

class NewsDetailActivity: BaseActivity<CommonViewModel, ActivityNewsDetailBinding>() {
    companion object {
        fun launch(context: Context, item: MessageBean) {
            val intent = Intent()
            intent.putExtra("item", item)
            intent.setClass(context, NewsDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_news_detail

    override fun getReplaceView(): View = mBinding.nesNews

    override fun init(savedInstanceState: Bundle?) {
        setOnClickListener(mBinding.ivBack) { finish() }

        val websettings = mBinding.webview.settings
        //设置webview开启硬件加速
        mBinding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        websettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        websettings.loadsImagesAutomatically = true
        websettings.setSupportMultipleWindows(true)
        websettings.cacheMode = WebSettings.LOAD_NO_CACHE
        websettings.builtInZoomControls = false
        websettings.setSupportZoom(false)
        websettings.javaScriptCanOpenWindowsAutomatically = true
        websettings.domStorageEnabled = true
        websettings.textZoom = 100
        websettings.displayZoomControls = false

        // Reads the extra that launch stores under the same "item" key. The cast to a non-null
        // type throws if the activity is started without it.
        val item = intent.getSerializableExtra("item") as MessageBean
        mBinding.tvTitle.text = item.title
        // createdAt is read as milliseconds and shown to the minute, in the device's default time
        // zone.
        mBinding.tvTime.text = TimeUtils.millis2String(
            item.createdAt,
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        )
        mBinding.webview.loadDataWithBaseURL(
            null, getHtmlData(item.content), "text/html",
            "utf-8", null
        )
    }

    /**
     * The viewport meta fits the page to the device width and blocks user scaling. The style caps
     * images at the screen width while keeping their aspect ratio. bodyHTML is inserted as it is,
     * without escaping.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            ("<head>"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, "
                    + "user-scalable=no\"> "
                    + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                    + "</head>")
        return "<html>$head<body>$bodyHTML</body></html>"
    }

    override fun onDestroy() {
        try {
            mBinding.webview.stopLoading()
            mBinding.webview.removeAllViewsInLayout()
            mBinding.webview.removeAllViews()
            mBinding.webview.setWebViewClient(null)
            mBinding.webview.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This sits in finally so that the superclass teardown still runs when any web view
            // cleanup call throws.
            super.onDestroy()
        }
    }
}
