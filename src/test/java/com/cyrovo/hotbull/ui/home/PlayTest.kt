/*
 * Launches PlayActivity with a course page on the test server, then checks that the WebView was
 * handed that URL and that the back icon finishes the activity.
 */
package com.cyrovo.hotbull.ui.home

import android.view.View
import android.webkit.WebView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PlayTest : AppTest() {
    @Test
    fun playActivityLoadsTheUrl() {
        val url = "http://127.0.0.1:${server.port}/course/course.html"
        val page = launched<PlayActivity> { PlayActivity.launch(it, url) }
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
