/*
 * Checks the list screen's paging against the stub server, with the diamond flows paged two rows
 * at a time through pagedBy. earn() adds one flow per call by posting a finished watch-video task.
 * pull() drives the refresh layout, and rows() reads the ids the adapter holds, so each step
 * compares the rows shown after a load-more or a refresh.
 */
package com.cyrovo.common.base

import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.user.balance.BalanceActivity
import com.cyrovo.hotbull.ui.user.balance.BalanceAdapter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** BaseListActivity's paging, through the wallet's diamond flows (a BaseListActivity screen). */
class BaseListActivityTest : AppTest() {
    private var watched = 0L

    private fun earn() {
        // Each call shifts its window by 20 s. For example, the first starts 600 000 ms ago and
        // the second 580 000 ms ago, and each lasts 15 000 ms, so the windows never overlap.
        val beg = System.currentTimeMillis() - 600_000 + watched++ * 20_000
        call("api/task/taskReward", JSONObject().put("taskCode", "watch_video").put("beg", "$beg").put("end", "${beg + 15_000}"))
    }

    @Test
    fun laterPagesAppendErrorKeepsPageEmptyPageEndsRefreshReplaces() = pagedBy(2) {
        login()
        repeat(3) { earn() }
        val screen = launched<BalanceActivity>(BalanceActivity::launch)
        fun rows() = (screen.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as BalanceAdapter?)?.data.orEmpty().map { it.id }
        assertTrue(runUntil { rows().size == 2 })
        val first = rows()
        server.settings.forcedAnswers["api/account/diamondFlows"] = 500 to """{"code":"500","message":"服务器错误"}"""
        // The forced 500 fails this load and the rows stay as they were. The next pull succeeds,
        // so the forced answer is used up by one request.
        assertTrue(pull(screen))
        assertEquals(first, rows())
        assertTrue(pull(screen))
        assertEquals(3, rows().size)
        assertEquals(first, rows().take(2))
        assertTrue(pull(screen))
        assertEquals(3, rows().size)
        // The third page came back empty, so the list has ended and no further load-more can
        // start.
        assertFalse(pull(screen))

        earn()
        assertTrue(pull(screen, next = false))
        // The refresh replaces the rows with page one: the new flow first, then the old first row.
        assertEquals(listOf(first[0]), rows().drop(1))
        assertTrue(pull(screen))
        // Load-more works again after the refresh, now over four flows.
        assertEquals(4, rows().size)
    }
}
