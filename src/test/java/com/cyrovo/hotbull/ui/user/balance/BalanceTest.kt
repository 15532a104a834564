package com.cyrovo.hotbull.ui.user.balance

import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.view.tablayout.XTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BalanceTest : AppTest() {
    @Test
    fun diamondAndBalanceTabsPageTheirFlows() {
        login()
        val settings = server.settings
        val (pageSize, perYuan) = settings.pageSize to settings.coinsPerYuan
        settings.pageSize = 3
        settings.coinsPerYuan = 10
        try {
            // 4 times: watch a video (+10 coins), exchange the coins (-10 coins, +1 yuan)
            val start = System.currentTimeMillis() - 600_000
            for (i in 0 until 4) {
                val beg = start + i * 20_000
                call("api/task/taskReward", JSONObject().put("taskCode", "watch_video").put("beg", "$beg").put("end", "${beg + 15_000}"))
                call("api/task/taskReward", JSONObject().put("taskCode", "exchange"))
            }
            val screen = launched<BalanceActivity>(BalanceActivity::launch)
            // the list is in the page once loading ends
            fun rows() = (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BalanceAdapter?)?.data.orEmpty().map { it.amount }

            assertTrue(runUntil { rows().size == 3 && "4.00" in texts(screen) })
            assertEquals(listOf("-10", "10", "-10"), rows())
            assertTrue("兑换现金红包" in texts(screen) && "-10" + screen.getString(R.string.diamond) in texts(screen))
            val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refresh)
            refresh.autoLoadMore()
            assertTrue(runUntil { rows().size == 6 })

            screen.findViewById<XTabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
            assertTrue(runUntil { rows() == listOf("1", "1", "1") })
            assertTrue("+1" + screen.getString(R.string.yuan) in texts(screen))
            refresh.autoLoadMore()
            assertTrue(runUntil { rows().size == 4 })
        } finally {
            settings.pageSize = pageSize
            settings.coinsPerYuan = perYuan
        }
    }
}
