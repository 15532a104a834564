/*
 * A WebView that turns on JavaScript and DOM storage as it is constructed and installs default
 * page and chrome clients.
 */
package com.cyrovo.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 加载H5页面的WebView：开启JavaScript（页面通过 addJavascriptInterface 调用原生方法）和本地存储，
 * 页面内的链接在本控件中打开
 */
class MyWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        initSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Setting any WebViewClient is what keeps clicked links in this view; a WebView without
        // one asks the system to open them elsewhere.
        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
    }
}
