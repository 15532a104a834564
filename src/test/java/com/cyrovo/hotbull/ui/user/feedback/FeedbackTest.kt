/*
 * Sends feedback from FeedbackActivity. A one-character text is refused with a toast and the
 * screen stays open. A longer text closes the screen, shows the success toast and reaches the
 * server's feedback store.
 */
package com.cyrovo.hotbull.ui.user.feedback

import android.widget.EditText
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackTest : AppTest() {
    @Test
    fun sendsTheTextTooShortIsRefused() {
        login()
        val screen = launched<FeedbackActivity>(FeedbackActivity::launch)
        val text = screen.findViewById<EditText>(R.id.et_text)
        text.setText("慢")
        click(screen, R.id.tv_submit)
        assertEquals(screen.getString(R.string.feedback_input), toast())
        assertFalse(screen.isFinishing)

        // nanoTime makes the text unique, so finding it in the store proves this submission
        // arrived.
        val said = "视频加载太慢了 ${System.nanoTime()}"
        text.setText(said)
        click(screen, R.id.tv_submit)
        assertTrue(runUntil { screen.isFinishing })
        assertEquals(screen.getString(R.string.feedback_success), toast())
        assertTrue(said in server.store.feedbackTexts())
    }
}
