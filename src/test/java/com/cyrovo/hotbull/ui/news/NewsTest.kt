/*
 * Checks the notice list with a page size of 2: the two new notices show newest first, a pull
 * loads the next page, and opening a row shows its detail and marks it read both in the list and
 * on the server.
 */
package com.cyrovo.hotbull.ui.news

import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsTest : AppTest() {
    private fun notices() = call("api/notice/findNoticeList").getJSONObject("data")

    @Test
    fun pagedNoticesOpenAndMarkRead() = pagedBy(2) {
        login()
        val titles = List(2) { "系统通知 $it ${System.nanoTime()}" }
        titles.forEach { server.store.addNotice(it, "<p>$it</p>") }
        val total = notices().getInt("total")
        val screen = launched<NewListActivity> { NewListActivity.launch(it) }
        // the list is out of the view tree while the loading page stands in its place
        fun list() = screen.findViewById<RecyclerView>(R.id.recycler_view)
        fun rows() = (list()?.adapter as NewsListAdapter?)?.data.orEmpty()
        assertTrue(runUntil { rows().size == 2 })
        assertEquals(titles.reversed(), rows().map { it.title })
        assertTrue(pull(screen))
        // The second page may be short: with a total of 3 the list holds 3 rows, with 10 it holds
        // 4.
        assertEquals(minOf(total, 4), rows().size)

        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(titles[1] in texts(startNext<NewsDetailActivity>(screen)))
        // isRead is a string flag that turns to "1" once the notice is opened.
        assertTrue(runUntil { rows()[0].isRead == "1" })
        val notice = notices().getJSONArray("rows").getJSONObject(0)
        assertEquals(titles[1] to "1", notice.getString("title") to notice.getString("isRead"))
    }
}
