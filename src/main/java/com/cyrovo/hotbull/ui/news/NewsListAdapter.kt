package com.cyrovo.hotbull.ui.news

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.MessageBean

import java.text.SimpleDateFormat

/**
 * Binds each MessageBean to an item_news row: its title, its creation time to the minute, and an
 * unread dot that shows only when isRead is exactly "0".
 */
class NewsListAdapter: BaseAdapter<MessageBean>(R.layout.item_news, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: MessageBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.createdAt, SimpleDateFormat("yyyy-MM-dd HH:mm")))
        helper.setVisible(R.id.view_dot, item.isRead == "0")
    }
}
