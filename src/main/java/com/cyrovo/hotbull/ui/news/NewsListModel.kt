/*
 * Requests pages of notices and marks messages read through ApiService. Each call goes through
 * launchOnlyResult with a success block and a display mode.
 */
package com.cyrovo.hotbull.ui.news

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.data.entry.MessageBean

import org.json.JSONObject

class NewsListModel: BaseListViewModel<ApiService>() {
    /**
     * Sets how getData's request is displayed: REPLACE while true, TOAST once false.
     */
    var isFirst = true

    fun getData(mPageNum: Int) {
        launchOnlyResult(
            {
                // The page number goes to the service and to pageNo unchanged, and retry asks
                // for the same page again.
                apiService.findNoticeList(mPageNum)
            },
            {
                // Hands the page's rows and its number to dealList, which ties the results to the
                // page that was requested.
                dealList(it.data.rows, mPageNum)
            },
            reTry = {
                getData(mPageNum)
            },
            type = if (isFirst) RequestDisplay.REPLACE else RequestDisplay.TOAST,
            pageNo = mPageNum
        )
    }

    fun readMsg(id: String?, adapter: BaseQuickAdapter<*, *>, position: Int) {
        launchOnlyResult(
            {
                val jsonObject = JSONObject()
                jsonObject.put("msgId", id)
                val requestBody = jsonObject.getRequestBody()
                apiService.readMsg(requestBody)
            },
            {
                // When the response arrives, the row is looked up again by position and set to
                // "1", the value NewListActivity checks. Only that row is redrawn, so
                // NewsListAdapter hides its dot.
                val item = adapter.data[position] as MessageBean
                item.isRead = "1"
                adapter.notifyItemChanged(position)
            },
            type = RequestDisplay.NULL
        )
    }
}
