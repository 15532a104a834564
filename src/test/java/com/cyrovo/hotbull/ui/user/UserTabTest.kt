/*
 * Drives the user tab of MainActivity against the test server after a login. It checks the profile
 * texts, copying the invite code, clearing the cache, the version check, the five navigation rows
 * and the sign entry. The sign entry is checked twice. The first time the user still counts as new
 * and SignDialog shows. After the server clock moves eight days ahead, SignActivity starts
 * instead. All steps share one activity and the server's settings, so they must run in this order.
 */
package com.cyrovo.hotbull.ui.user

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.cyrovo.hotbull.ui.user.balance.BalanceActivity
import com.cyrovo.hotbull.ui.user.feedback.FeedbackActivity
import com.cyrovo.hotbull.ui.user.info.UserInfoActivity
import com.cyrovo.hotbull.ui.user.sign.SignActivity
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class UserTabTest : AppTest() {
    @Test
    fun profileCopyCacheVersionPagesAndSign() {
        val phone = login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A 3 KiB file makes the cache size non-zero. Without it, the later check that the size
        // drops to 0K would prove nothing about the clear.
        File(main.cacheDir, "cached.bin").writeBytes(ByteArray(3 * 1024))
        main.findViewById<View>(R.id.rl_4).performClick()
        val code = call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles").getString("inviteCode")
        // These are the texts of a fresh account: a name built from the phone's last four digits,
        // the invite code read back from the server, and zero counts and amounts.
        assertTrue(runUntil { texts(main).containsAll(listOf("用户" + phone.takeLast(4), "邀请码：$code", "0", "0.00", "0分钟")) })
        assertTrue(main.findViewById<TextView>(R.id.tv_cache_size).text.endsWith("K") && texts(main).none { it == "0K" })

        main.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals(code, (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast())

        main.findViewById<View>(R.id.rl_cache).performClick()
        assertTrue(runUntil { main.findViewById<TextView>(R.id.tv_cache_size).text == "0K" })
        assertEquals(0, main.cacheDir.listFiles()!!.size)

        main.findViewById<View>(R.id.rl_version).performClick()
        assertTrue(runUntil { toast() == "当前已是最新版本" })

        for ((id, page) in listOf(
            R.id.rl_feedback to FeedbackActivity::class, R.id.ll_balance to BalanceActivity::class,
            R.id.rl_friends to TeamActivity::class, R.id.rl_about_us to AboutUsActivity::class,
            R.id.rl_user_info to UserInfoActivity::class
        )) {
            main.findViewById<View>(id).performClick()
            assertEquals(page.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // a new user's sign opens SignDialog; eight days on (back on the tab) the user is no longer new: SignActivity
        main.findViewById<View>(R.id.tv_sign).performClick()
        assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is SignDialog } })
        (main.supportFragmentManager.fragments.first { it is SignDialog } as SignDialog).dismiss()
        val clock = server.settings.clock
        // The clock is wrapped rather than fixed, so time still moves on, only eight days later.
        // The finally block restores the original so later tests see real time.
        server.settings.clock = { clock() + 8 * 24 * 3600_000L }
        try {
            // Leaving for another tab and coming back gives the user tab a chance to load the
            // profile again under the shifted clock. runUntil(300) lets the first switch settle.
            main.findViewById<View>(R.id.rl_3).performClick()
            runUntil(300)
            main.findViewById<View>(R.id.rl_4).performClick()
            assertTrue(runUntil { !UserInfoUtils.isNewer })
        } finally {
            server.settings.clock = clock
        }
        main.findViewById<View>(R.id.tv_sign).performClick()
        assertEquals(SignActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
