/*
 * Drives the task tab of MainActivity for a new user: the new-user sign reward, a refused claim,
 * the treasure chest and its gift dialog, folding rows, pull-to-refresh and the refresh_task
 * event. The balance is the text that follows the 我的火钻 label, and task rows are found by walking
 * the view tree for rl_content and then matched by title. Every reward is checked against the coin
 * count the server store holds for the user's id.
 */
package com.cyrovo.hotbull.ui.task

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class TaskTabTest : AppTest() {
    @Test
    fun taskButtonsClaimRewardsTheChestOpensAGiftBoxAndRowsFold() {
        login()
        val userId = server.store.userIdOf(UserInfoUtils.token)!!
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rl_3).performClick()
        // The value is taken by position in texts(main), so it depends on the layout keeping the
        // amount right after its label.
        fun balance() = texts(main).let { it.getOrNull(it.indexOf("我的火钻") + 1) }
        // Collects every view with id rl_content, depth-first; a view that is neither a match nor
        // a group adds nothing.
        fun rows(v: View = main.window.decorView): List<View> =
            if (v.id == R.id.rl_content) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } }.orEmpty()
        fun row(title: String) = rows().first { it.findViewById<TextView>(R.id.tv_title).text == title }
        fun button(title: String) = row(title).findViewById<TextView>(R.id.tv_do)
        assertTrue(runUntil { balance() == "0" && rows().size >= 6 })
        // Filtering the screen's texts checks that the three titles appear in this order.
        assertEquals(listOf("新人签到", "填写邀请码", "邀请好友"), texts(main).filter { it in listOf("新人签到", "填写邀请码", "邀请好友") })

        // the new-user sign button claims its reward and the tab refreshes
        assertEquals("签到", button("新人签到").text)
        button("新人签到").performClick()
        // The new-user sign grants 100 coins, and the button text changes once the tab reloads.
        assertTrue(runUntil { balance() == "100" && button("新人签到").text == "已签到" })
        assertEquals("100", server.store.coinOf(userId))
        assertEquals("领取成功", toast())
        // a task the user can't claim yet: the server's refusal is shown, nothing is granted
        button("填写邀请码").performClick()
        assertTrue(runUntil { toast() == "请先填写好友的邀请码" })
        assertEquals("100", server.store.coinOf(userId))

        // the treasure chest opens, shows GiftBoxDialog with the coins won, then counts down to the next one
        val gift = main.findViewById<View>(R.id.rl_gift)
        gift.performClick()
        assertTrue(runUntil { main.supportFragmentManager.fragments.any { it is GiftBoxDialog } && !gift.isEnabled })
        val dialog = main.supportFragmentManager.fragments.first { it is GiftBoxDialog } as GiftBoxDialog
        val won = Regex("恭喜获得(\\d+)火钻").matchEntire(dialog.requireDialog().findViewById<TextView>(R.id.tv_coin).text)!!.groupValues[1].toInt()
        // The amount is parsed from the dialog text and must lie in 10..50, and the server balance
        // must have grown by at least that much.
        assertTrue(won in 10..50 && server.store.coinOf(userId).toDouble() >= 100.0 + won)
        // The next chest is about half an hour away, e.g. 29:59, 30:00 or 00:29:59 all match.
        assertTrue(main.findViewById<TextView>(R.id.tv_box).text.matches(Regex("(00:)?(29|30):\\d\\d")))
        dialog.dismiss()

        // rows start folded; a click unfolds the details, another folds them again
        val details = row("填写邀请码").findViewById<View>(R.id.rl_task_content)
        assertEquals(View.GONE, details.visibility)
        row("填写邀请码").performClick()
        assertEquals(View.VISIBLE, details.visibility)
        row("填写邀请码").performClick()
        // Folding back is awaited for up to 1000 ms, while unfolding is checked at once.
        assertTrue(runUntil(1000) { details.visibility == View.GONE })

        // pulled down, the tab reloads what the server now holds and the refresh ends
        call("api/task/taskReward", JSONObject().put("taskCode", "time_paragraph"))
        // A reward granted through the API leaves the screen stale, which is confirmed before the
        // refresh.
        assertFalse(balance() == server.store.coinOf(userId))
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.cons_task)
        assertTrue(refresh.autoRefresh())
        // The refresh must both bring the screen in line with the server and return to
        // RefreshState.None.
        assertTrue(runUntil { balance() == server.store.coinOf(userId) && refresh.state == RefreshState.None })

        // "refresh_task" reloads it as well
        call("api/sign/normalSign", JSONObject())
        assertFalse(balance() == server.store.coinOf(userId))
        LiveEventBus.get<String>("refresh_task").post("")
        assertTrue(runUntil { balance() == server.store.coinOf(userId) })
    }
}
