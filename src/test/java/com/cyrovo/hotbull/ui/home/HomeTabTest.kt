/*
 * Exercises the home tab of MainActivity, reached by posting 4 on the switch_fragment bus, against
 * the test server and its WebSocket pushes. The first test starts a power session by signing,
 * watches the balance in rl_boll grow with the countdown and jump on a pushed reward, then opens
 * the drawer and follows each of its entries. The second starts with an unsigned user, closes the
 * sign dialog the video tab offers, taps through the guide and signs from the dialog the home page
 * opens. Balances are compared as BigDecimal so four-decimal amounts match exactly.
 */
package com.cyrovo.hotbull.ui.home

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.ui.login.LoginActivity
import com.cyrovo.hotbull.ui.news.NewListActivity
import com.cyrovo.hotbull.ui.team.TeamActivity
import com.cyrovo.hotbull.ui.user.AboutUsActivity
import com.cyrovo.hotbull.ui.user.info.UserInfoActivity
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhangke.websocket.WebSocketHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

class HomeTabTest : AppTest() {
    @Test
    fun homeBalanceAccruesTakesSocketPushesAndTheDrawerOpensItsPages() {
        val phone = login()
        call("api/sign/newSign", JSONObject()) // 100 coins and a power session of 11 per hour
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LiveEventBus.get<Int>("switch_fragment").post(4)
        // The balance is the second child of rl_boll; while that view is absent the safe calls
        // yield the string "null", so runUntil keeps polling instead of throwing.
        fun balance() = (main.findViewById<ViewGroup>(R.id.rl_boll)?.getChildAt(1) as TextView?)?.text.toString()
        // Waits for three things at once: the signed balance, a connected socket so later pushes
        // can arrive, and the name from the profile.
        assertTrue(runUntil { balance().startsWith("100.") && WebSocketHandler.getDefault().isConnect && main.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() })
        val code = call("api/user/getUserInfo").getJSONObject("data").getJSONObject("userProfiles").getString("inviteCode")
        // The name masks the phone down to its first three and last four digits, e.g. 13800138000
        // shows as Hi,138****8000.
        assertEquals("Hi," + phone.take(3) + "****" + phone.takeLast(4), main.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("邀请码：$code", main.findViewById<TextView>(R.id.tv_invite_code).text)

        // the countdown adds 5 s of power (5 x 11 / 3600) every fifth second
        val before = BigDecimal(balance())
        // idleFor moves the main looper clock five seconds ahead, running every delayed task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // 5 × 11 / 3600 = 0.015277…, and the test expects a step of exactly 0.0152, that is, cut
        // to four places rather than rounded to 0.0153.
        assertTrue(runUntil(1000) { BigDecimal(balance()) - before == BigDecimal("0.0152") })
        // a reward claimed elsewhere reaches the page over the WebSocket
        call("api/task/taskReward", JSONObject().put("taskCode", "time_paragraph"))
        assertTrue(runUntil { balance().startsWith("120.") })

        // the drawer slides open (frames drawn as the screen would, they drive its animation)
        main.findViewById<View>(R.id.rl_drawerLayout).performClick()
        val screen = main.window.decorView
        // An offscreen ARGB_8888 bitmap the size of the decor view receives each drawn frame.
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        assertTrue(runUntil(1500) { screen.draw(frame); main.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START) })
        main.findViewById<View>(R.id.tv_invite_code).performClick()
        // Tapping the invite code puts it on the clipboard as the first item of the primary clip.
        assertEquals(code, (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast())
        main.findViewById<View>(R.id.rl_version).performClick()
        // The version check answers later, so the toast is awaited; with the default offered
        // version the app reports that it is up to date.
        assertTrue(runUntil { toast() == "当前已是最新版本" })
        // Each pair taps a drawer view and pops exactly the next queued start, so any extra start
        // in between would break the match.
        for ((id, page) in listOf(
            R.id.rl_user_info to UserInfoActivity::class, R.id.rl_about_us to AboutUsActivity::class,
            R.id.tv_message to NewListActivity::class, R.id.ll_team to TeamActivity::class
        )) {
            main.findViewById<View>(id).performClick()
            assertEquals(page.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        main.findViewById<View>(R.id.tv_login_out).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnsignedUserSignsFromTheDialogAfterTheGuideAndTheBalanceAccrues() {
        // Unlike the first test, no sign call is made, so the user starts unsigned and with no
        // power session.
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the video tab offers the sign first (its dialog shares the sign view model); the user closes it
        assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is SignDialog } })
        (main.supportFragmentManager.fragments.first { it is SignDialog } as SignDialog).requireDialog().findViewById<View>(R.id.iv_close).performClick()
        LiveEventBus.get<Int>("switch_fragment").post(4)
        fun balance() = (main.findViewById<ViewGroup>(R.id.rl_boll)?.getChildAt(1) as TextView?)?.text.toString()
        // the power session is over, so the page keeps the sign power; the guide's last tap opens the sign dialog
        val decor = main.window.decorView
        // The guide is found by its "page" tag once it is in the view tree; three taps walk it to
        // its end.
        assertTrue(runUntil { decor.findViewWithTag<View>("page") != null })
        repeat(3) { decor.findViewWithTag<View>("page").performClick() }
        // fragment_menu5 is the tag under which the index-4 tab is found; dialog is the sign
        // dialog that HomeFragment holds.
        fun dialog() = (main.supportFragmentManager.findFragmentByTag("fragment_menu5") as HomeFragment).dialog
        assertTrue(runUntil { dialog()?.dialog?.isShowing == true })
        val sign = dialog()!!.dialog!!
        // The day count reads 0 before signing and 1 once the sign succeeds.
        assertEquals("已签到0天", sign.findViewById<TextView>(R.id.tv_sign_day).text)

        sign.findViewById<View>(R.id.tv_sign).performClick()
        assertTrue(runUntil { toast() == "签到成功" })
        assertEquals("已签到1天", sign.findViewById<TextView>(R.id.tv_sign_day).text)
        // the server pushes the started session, and the countdown adds to the 100 coins
        assertTrue(runUntil { balance().startsWith("100.") })
        val before = BigDecimal(balance())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Only growth is asserted here, since this test does not pin the session's rate.
        assertTrue(runUntil(1000) { BigDecimal(balance()) > before })
    }
}
