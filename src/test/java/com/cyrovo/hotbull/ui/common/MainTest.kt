/*
 * Drives MainActivity under Robolectric against the AppTest server and checks its tab bar, update
 * check, back-button exit and session expiry. Each test builds a fresh activity with start(), lets
 * queued work run with runUntil, then reads the fragment manager, the queue of started intents or
 * the last toast. shown() gives the current tab, and started() drains every queued start intent,
 * so calling it consumes them. The update test changes server settings and puts them back in
 * finally, so later tests see version 1.0.0 and type 0 again.
 */
package com.cyrovo.hotbull.ui.common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.dialog.update.UpdateDialog
import com.cyrovo.hotbull.ui.login.LoginActivity
import com.cyrovo.hotbull.ui.task.TaskFragment
import com.cyrovo.hotbull.ui.user.UserFragment
import com.cyrovo.hotbull.ui.video.VideoFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainTest : AppTest() {
    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * fragments and views exist once get() returns it.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The current tab is the first fragment whose isVisible is true; the result is null while no
     * fragment is shown.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments.firstOrNull { it.isVisible }

    /**
     * generateSequence stops at the first null, so this pops each queued start until the queue is
     * empty; a second call right after returns an empty list.
     */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity?.component?.className }.toList()

    @Test
    fun tabsNeedATokenElseLoginOpensOnceAndSwitchFragmentSelectsATab() {
        val main = start()
        runUntil(1500)
        assertTrue(shown(main) is VideoFragment)
        // With the default offered version, no UpdateDialog is added over the tabs.
        assertTrue(main.supportFragmentManager.fragments.none { it is UpdateDialog })
        // Signed out: two taps in a burst open login once; the tab stays
        main.findViewById<View>(R.id.rl_3).performClick()
        main.findViewById<View>(R.id.rl_4).performClick()
        runUntil(300)
        // Counting, not just checking presence, is what proves that a burst of two taps yields a
        // single login launch.
        assertEquals(1, started(main).count { it == LoginActivity::class.java.name })
        assertTrue(shown(main) is VideoFragment)
        // Signed in: a tap and the "switch_fragment" event both change the tab
        login()
        main.findViewById<View>(R.id.rl_3).performClick()
        assertTrue(runUntil(2000) { shown(main) is TaskFragment })
        // The posted index is zero-based: 3 selects the tab labelled tv_4, and the later checks
        // confirm tv_4 is selected and tv_3 is not.
        LiveEventBus.get("switch_fragment", Int::class.java).post(3)
        assertTrue(runUntil(2000) { shown(main) is UserFragment })
        assertTrue(main.findViewById<View>(R.id.tv_4).isSelected)
        assertFalse(main.findViewById<View>(R.id.tv_3).isSelected)
    }

    @Test
    fun aNewerVersionOpensTheUpdateDialogForcedWhenTypeIs1() {
        server.settings.offeredVersion = "1.2.0"
        server.settings.offeredVersionType = "1"
        try {
            val main = start()
            assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is UpdateDialog } })
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().single()
            // A short wait lets the dialog's view bind its version text before it is read.
            runUntil(200)
            assertEquals("发现新版本 V1.2.0", dialog.requireView().findViewById<TextView>(R.id.tv_version).text)
            assertFalse(dialog.isCancelable)
            assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
        } finally {
            // The server settings outlive this test, so the defaults are put back even when an
            // assertion fails.
            server.settings.offeredVersion = "1.0.0"
            server.settings.offeredVersionType = "0"
        }
    }

    @Test
    fun backOnceShowsATipTwiceWithin2sExits() {
        val main = start()
        runUntil(300)
        // The first press only shows the out_tip toast and leaves the activity running.
        main.onBackPressed()
        assertEquals(main.getString(R.string.out_tip), toast())
        assertFalse(main.isFinishing)
        // AppUtils.exitApp ends with System.exit: caught here so the test JVM lives on
        val exit = SecurityException("exit")
        System.setSecurityManager(object : SecurityManager() {
            // checkPermission does nothing, so installing and later removing this manager is not
            // refused; only checkExit throws.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw exit
        })
        try {
            main.onBackPressed()
            // Reached only if the second press within the window did not call System.exit.
            throw AssertionError("no exit")
        } catch (e: SecurityException) {
            // Matching the very instance rules out any other SecurityException.
            assertEquals(exit, e)
        } finally {
            // Removed in finally so no later test has its exits blocked.
            System.setSecurityManager(null)
        }
        // The activity was already finishing when System.exit was reached.
        assertTrue(main.isFinishing)
    }

    @Test
    fun anExpiredSessionClearsTheTokenAndOpensLogin() {
        // The server rejects this token; the app answers by emptying UserInfoUtils.token and
        // starting LoginActivity, which the next lines wait for.
        UserInfoUtils.token = "expired"
        val main = start()
        assertTrue(runUntil { UserInfoUtils.token.isEmpty() })
        runUntil(300)
        assertTrue(LoginActivity::class.java.name in started(main))
    }
}
