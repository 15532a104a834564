/*
 * Checks both sign-in flows. SignActivity shows a seven-day grid and a NormalSignDialog; with
 * today's extra set to 5, the dialog offers 15 coins and credits them on sign. From the user tab,
 * a new user gets SignDialog and signs day 1 for 100 coins. After the server clock moves one day,
 * the same user signs day 2 for 200 coins, checked in the coin flow. Dialogs are found by the tag
 * javaClass, and text and tap reach into their views.
 */
package com.cyrovo.hotbull.ui.user.sign

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.user.UserFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SignTest : AppTest() {
    /**
     * requireView throws while the dialog has no view. That is why each use follows a wait until
     * the dialog is resumed, or comes while it is still shown.
     */
    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun DialogFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    /**
     * The balance comes back as a string, so checks compare against text such as 15.
     */
    private fun coins() = server.store.coinOf(UserInfoUtils.userId.toLong())

    @Test
    fun sevenDayGridSignsThroughNormalSignDialog() {
        login()
        // today's day carries extra coins: the dialog offers the base plus the extra
        val extra = server.settings.normalSignExtra
        // Only the first day's extra is changed and the rest are kept. The finally block restores
        // the old list because server settings outlive this test.
        server.settings.normalSignExtra = listOf(5) + extra.drop(1)
        try {
            val screen = launched<SignActivity>(SignActivity::launch)
            fun dialog() = screen.supportFragmentManager.findFragmentByTag("javaClass") as NormalSignDialog?
            assertTrue(runUntil { dialog()?.isResumed == true })
            assertEquals(7, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
            assertEquals(screen.getString(R.string.continue_day, 0), screen.findViewById<TextView>(R.id.tv_sign_day).text)
            assertEquals(screen.getString(R.string.sign_now1), dialog()!!.text(R.id.tv_title))
            // With the extra at 5, an offer of 15 means the remaining 10 comes from the base.
            assertEquals("15", dialog()!!.text(R.id.tv_count))

            dialog()!!.tap(R.id.tv_sign)
            assertTrue(runUntil { dialog()!!.text(R.id.tv_title) == screen.getString(R.string.sign_success) })
            assertTrue(runUntil { screen.findViewById<TextView>(R.id.tv_sign_day).text == screen.getString(R.string.continue_day, 1) })
            assertEquals("15", coins())
        } finally {
            server.settings.normalSignExtra = extra
        }
    }

    @Test
    fun newUserSignsInSignDialogFromTheUserTab() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun dialog() = main.supportFragmentManager.findFragmentByTag("javaClass") as SignDialog?
        // the video tab shows the dialog on its own first: closed, the user tab opens it again
        assertTrue(runUntil { dialog()?.isResumed == true })
        dialog()!!.tap(R.id.iv_close)
        assertTrue(runUntil { dialog() == null })
        // Posting 3 on switch_fragment moves MainActivity to the user tab. The wait of 1000 gives
        // UserFragment time to show before its sign view is clicked.
        LiveEventBus.get<Int>("switch_fragment").post(3)
        runUntil(1000)
        main.supportFragmentManager.fragments.first { it is UserFragment }.requireView().findViewById<View>(R.id.tv_sign).performClick()
        assertTrue(runUntil { dialog()?.isResumed == true })
        assertEquals(main.getString(R.string.signed_day, 0), dialog()!!.text(R.id.tv_sign_day))

        dialog()!!.tap(R.id.tv_sign)
        assertTrue(runUntil { dialog()!!.text(R.id.tv_sign_day) == main.getString(R.string.signed_day, 1) })
        assertEquals(main.getString(R.string.sign_success), toast())
        // After signing, the sign button offers more video watching, and day 1 has credited 100
        // coins.
        assertEquals(main.getString(R.string.watch_video_more), dialog()!!.text(R.id.tv_sign))
        assertEquals("100", coins())

        // the next day the same page's kept dialog signs again
        val clock = server.settings.clock
        // One day later the server treats the next sign as day 2. Closing and reopening the dialog
        // lets it load that state and offer signing again.
        server.settings.clock = { clock() + 24 * 3600_000L }
        try {
            dialog()!!.tap(R.id.iv_close)
            assertTrue(runUntil { dialog() == null })
            main.supportFragmentManager.fragments.first { it is UserFragment }.requireView().findViewById<View>(R.id.tv_sign).performClick()
            assertTrue(runUntil { dialog()?.isResumed == true })
            assertEquals(main.getString(R.string.sign_now), dialog()!!.text(R.id.tv_sign))
            dialog()!!.tap(R.id.tv_sign)
            assertTrue(runUntil { dialog()?.text(R.id.tv_sign_day) == main.getString(R.string.signed_day, 2) })
            @Suppress("UNCHECKED_CAST")
            val flows = server.store.flows(server.store.userByToken(UserInfoUtils.token)!!, "COIN", 1)["list"] as List<Map<String, Any?>>
            assertEquals(listOf("新人签到第2天", "200"), listOf(flows[0]["remark"], flows[0]["amount"]))
        } finally {
            server.settings.clock = clock
        }
    }
}
