package com.cyrovo.hotbull.ui.news

import androidx.recyclerview.widget.RecyclerView
import com.cyrovo.hotbull.AppTest
import com.cyrovo.hotbull.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NewsTest : AppTest() {
    @Test
    fun pagedNoticesOpenAndMarkRead() {
        login()
        val settings = server.settings
        val pageSize = settings.pageSize
        settings.pageSize = 2
        try {
            val titles = List(2) { "系统通知 $it ${System.nanoTime()}" }
            titles.forEach { server.store.addNotice(it, "<p>$it</p>") }
            val total = call("api/notice/findNoticeList").getJSONObject("data").getInt("total")
            val screen = launched<NewListActivity> { NewListActivity.launch(it) }
            val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
            fun rows() = (list.adapter as NewsListAdapter).data
            assertTrue(runUntil { rows().size == 2 })
            assertEquals(titles.reversed(), rows().map { it.title })
            screen.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore()
            assertTrue(runUntil { rows().size == minOf(total, 4) })

            runUntil(100) { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val detail = startNext<NewsDetailActivity>(screen)
            assertTrue(titles[1] in texts(detail))
            assertTrue(runUntil { rows()[0].isRead == "1" })
            val notice = call("api/notice/findNoticeList").getJSONObject("data").getJSONArray("rows").getJSONObject(0)
            assertEquals(titles[1] to "1", notice.getString("title") to notice.getString("isRead"))
        } finally {
            settings.pageSize = pageSize
        }
    }
}
