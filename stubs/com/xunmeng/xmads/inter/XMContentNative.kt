// Stand-in for the xmads SDK's content-page interface (com.xunmeng.xmads.inter.XMContentNative): shows a
// content page and reports its loading, page and video events to a ShowContentListener.
package com.xunmeng.xmads.inter

import android.app.Activity
import com.xunmeng.xmads.adbean.XMAdHolder

interface XMContentNative {

    fun showContentView(posId: String, mode: String, activity: Activity, ext: String, listener: ShowContentListener)

    interface ShowContentListener {
        fun onLoadStart(xmAdHolder: XMAdHolder)
        fun onLoadFinish(xmAdHolder: XMAdHolder)
        fun onLoadError(i: Int, s: String)
        fun setContentView(holder: XMAdHolder)
        fun onPageEnter(xmAdHolder: XMAdHolder)
        fun onPagePause(xmAdHolder: XMAdHolder)
        fun onPageLeave(xmAdHolder: XMAdHolder)
        fun onVideoPlayStart(xmAdHolder: XMAdHolder)
        fun onVideoPlayPaused(xmAdHolder: XMAdHolder)
        fun onVideoPlayCompleted(xmAdHolder: XMAdHolder)
        fun onVideoPlayError(i: Int, s: String)
    }
}
