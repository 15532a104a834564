/*
 * Opens WebActivity through its launch helper with a title and a test-server page, then checks the
 * title view, the URL last handed to the WebView, and that the back icon finishes the activity.
 */
package com.cyrovo.hotbull.ui.common

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebTest : AppTest() {
    @Test
    fun webActivityShowsTheTitleAndLoadsTheUrl() {
        val url = "http://127.0.0.1:${server.port}/agreement/agreement.html"
        val page = launched<WebActivity> { WebActivity.launch(it, "用户协议", url) }
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
