/*
 * Gson model for a paged message list: the data object carries its own code and msg next to the
 * MessageBean rows and a total count.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse
import com.cyrovo.hotbull.data.entry.MessageBean

class MessageResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    /**
     * total arrives as text, so callers must parse it before comparing it with rows.size.
     */
    class Data(
        @SerializedName("code")
        val code: String = "",
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("rows")
        val rows: List<MessageBean> = emptyList<MessageBean>(),
        @SerializedName("total")
        val total: String = ""
    )
}
