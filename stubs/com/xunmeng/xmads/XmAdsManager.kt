// Stand-in for the xmads SDK's manager (com.xunmeng.xmads.XmAdsManager). No ad or content service is
// rebuilt here: initApplication checks its arguments and answers through the callback on the main
// thread; showContentView serves the Kuaishou ("ks") mode with a KsContentPage whose fragment plays
// items in turn, forwarding the page's events to the listener with the item as each holder's adObj.
package com.xunmeng.xmads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kwad.sdk.api.KsContentPage
import com.xunmeng.xmads.adbean.XMAdHolder
import com.xunmeng.xmads.adbean.XMAvailableMode
import com.xunmeng.xmads.inter.XMContentNative
import com.xunmeng.xmads.inter.XMGetInfoCallback

class XmAdsManager private constructor() : XMContentNative {

    var isDebug = false
    private var mode: XMAvailableMode? = null
    private val pages = HashMap<Activity, MutableList<KsContentPage>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun initApplication(context: Context, appId: String, appName: String, mode: XMAvailableMode, callback: XMGetInfoCallback) {
        val enabled = if (mode.isKsEnable) MODE_KS else ""
        mainHandler.post {
            if (appId.isBlank() || enabled.isEmpty()) {
                callback.callResult(ERROR_INIT, if (appId.isBlank()) "no app id" else "no source enabled")
            } else {
                this.mode = mode
                callback.callResult(0, enabled)
            }
        }
    }

    override fun showContentView(posId: String, mode: String, activity: Activity, ext: String, listener: XMContentNative.ShowContentListener) {
        if (this.mode?.isKsEnable != true || mode != MODE_KS) {
            listener.onLoadError(ERROR_MODE, "mode $mode is not available")
            return
        }
        val page = KsContentPage(posId)
        pages.getOrPut(activity) { ArrayList() }.add(page)
        val pageHolder = XMAdHolder(mode, page.getFragment())
        listener.onLoadStart(pageHolder)
        page.pageListener = object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem) = listener.onPageEnter(XMAdHolder(mode, item))
            override fun onPageResume(item: KsContentPage.ContentItem) {}
            override fun onPagePause(item: KsContentPage.ContentItem) = listener.onPagePause(XMAdHolder(mode, item))
            override fun onPageLeave(item: KsContentPage.ContentItem) = listener.onPageLeave(XMAdHolder(mode, item))
        }
        page.videoListener = object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(item: KsContentPage.ContentItem) = listener.onVideoPlayStart(XMAdHolder(mode, item))
            override fun onVideoPlayPaused(item: KsContentPage.ContentItem) = listener.onVideoPlayPaused(XMAdHolder(mode, item))
            override fun onVideoPlayResume(item: KsContentPage.ContentItem) {}
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem) = listener.onVideoPlayCompleted(XMAdHolder(mode, item))
        }
        listener.setContentView(pageHolder)
        listener.onLoadFinish(pageHolder)
    }

    /** Stops reporting the events of the pages shown for [activity]. */
    fun onDestroy(activity: Activity) {
        pages.remove(activity)?.forEach {
            it.pageListener = null
            it.videoListener = null
        }
    }

    companion object {
        private const val MODE_KS = "ks"
        private const val ERROR_INIT = 1
        private const val ERROR_MODE = 2
        private val instance = XmAdsManager()

        @JvmStatic
        fun getInstance(): XmAdsManager = instance
    }
}
