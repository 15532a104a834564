/*
 * Checks that BalanceActivity lists coin flows on its first tab and cash flows on its second.
 * Pages hold three rows, as set by pagedBy(3), and each pull loads the next page.
 */
package com.cyrovo.hotbull.ui.user.balance

import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.view.tablayout.XTabLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BalanceTest : AppTest() {
    @Test
    fun diamondAndBalanceTabsPageTheirFlows() = pagedBy(3) {
        login()
        val perYuan = server.settings.coinsPerYuan
        // At 10 coins to the yuan, each round below earns 10 coins and exchanges exactly those 10
        // for 1 yuan. Four rounds give 8 coin flows, 4 cash flows and a balance of 4.00.
        server.settings.coinsPerYuan = 10
        // 4 times: a watched video (+10 coins), then the coins exchanged (-10 coins, +1 yuan)
        for (i in 0 until 4) {
            // Each watch window lasts 15 s and starts 20 s after the previous one, all within the
            // last ten minutes, so no two windows overlap.
            val beg = System.currentTimeMillis() - 600_000 + i * 20_000
            call("api/task/taskReward", JSONObject().put("taskCode", "watch_video").put("beg", "$beg").put("end", "${beg + 15_000}"))
            call("api/task/taskReward", JSONObject().put("taskCode", "exchange"))
        }
        server.settings.coinsPerYuan = perYuan
        val screen = launched<BalanceActivity>(BalanceActivity::launch)
        fun rows() = (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BalanceAdapter?)?.data.orEmpty().map { it.amount }

        assertTrue(runUntil { rows().size == 3 && "4.00" in texts(screen) })
        // Newest comes first. The last exchange (-10) tops the list, then the watch before it
        // (10), then the exchange before that.
        assertEquals(listOf("-10", "10", "-10"), rows())
        assertTrue("兑换现金红包" in texts(screen) && "-10" + screen.getString(R.string.diamond) in texts(screen))
        assertTrue(pull(screen))
        // The pull adds a second page of three, so six of the eight coin flows are now shown.
        assertEquals(6, rows().size)

        screen.findViewById<XTabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(runUntil { rows() == listOf("1", "1", "1") })
        assertTrue("+1" + screen.getString(R.string.yuan) in texts(screen))
        assertTrue(pull(screen))
        // There are four cash flows at three per page, so the pull adds only the last one.
        assertEquals(4, rows().size)
    }
}
