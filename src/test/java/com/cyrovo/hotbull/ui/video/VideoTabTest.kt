package com.cyrovo.hotbull.ui.video

import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.common.view.floatview.FloatingView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.database.VideoBean
import com.cyrovo.hotbull.database.VideoDao
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.task.TaskFragment
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class VideoTabTest : AppTest() {
    @Test
    fun videosNotWatchedForAWeekAreCountedAndRewardedAtTheCountdownEnd() {
        login()
        val userId = server.store.userIdOf(UserInfoUtils.token)!!
        val minSeconds = server.settings.videoMinSeconds
        // the app reports the span on its real clock, while this test runs the countdown on Robolectric's
        server.settings.videoMinSeconds = 0
        try {
            // item 1 was watched an hour ago (skipped), item 2 eight days ago (counted again)
            val day = 24 * 3600_000L
            VideoDao.insertOneRecord(VideoBean().apply { videoId = "34v0vuqr_1"; userID = UserInfoUtils.userId; time = System.currentTimeMillis() - 3600_000 })
            VideoDao.insertOneRecord(VideoBean().apply { videoId = "34v0vuqr_2"; userID = UserInfoUtils.userId; time = System.currentTimeMillis() - 8 * day })
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // the sign check of a new user not yet signed shows SignDialog
            assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is SignDialog } })
            fun records(id: String) = VideoDao.getAllVideoRecord().filter { it.videoId == id }
            assertEquals(1, VideoDao.getAllVideoRecord().size)
            assertEquals(0, records("34v0vuqr_2").size)
            assertEquals("0", server.store.coinOf(userId))
            // item 2 starts the countdown; when it ends the watch time goes to the server, the floating view shows the reward
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66))
            assertEquals(1, records("34v0vuqr_1").size)
            assertTrue(records("34v0vuqr_2").single().time > System.currentTimeMillis() - 60_000)
            val coin = FloatingView.get().getView().findViewById<TextView>(R.id.tv_coin)
            assertTrue(runUntil { coin.text == "+10" })
            assertEquals("10", server.store.coinOf(userId))

            // a click on the floating view opens the task tab
            val view = FloatingView.get().getView()
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
            assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is TaskFragment && it.isVisible } })
        } finally {
            server.settings.videoMinSeconds = minSeconds
        }
    }

    @Test
    fun anSdkAnswerAfterTheScreenClosedIsDropped() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val video = controller.get().supportFragmentManager.fragments.single { it is VideoFragment } as VideoFragment
        // the SDK's answer is still on its way when the screen closes
        video.initAd()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(video.isAdded)
    }
}
