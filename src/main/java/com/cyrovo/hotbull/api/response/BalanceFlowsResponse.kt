/*
 * Describes the JSON shape of a paged list of balance flow records for Gson to fill, with a data
 * wrapper that holds the paging fields and the entries. Every constructor parameter has a default,
 * so Kotlin emits a no-arg constructor, and keys missing from the JSON keep their defaults.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class BalanceFlowsResponse(
    @SerializedName("data") val `data`: Data = Data()
) : BaseResponse() {
    /**
     * The paging values pageNum, pageSize and total arrive as strings, so callers must parse them
     * before doing any arithmetic.
     */
    class Data(
        @SerializedName("list") val list: List<Bean> = listOf(),
        @SerializedName("pageNum") val pageNum: String = "",
        @SerializedName("pageSize") val pageSize: String = "",
        @SerializedName("total") val total: String = ""
    ) {
        /**
         * Amounts and balances are strings while createdAt is a Long, and orderId is Any?, so Gson
         * fills it with whatever JSON type arrives, such as a String, or a Double for a number.
         */
        class Bean(
            @SerializedName("type") var type: Int = 0,
            @SerializedName("accountId") val accountId: String = "",
            @SerializedName("afterAmount") val afterAmount: String = "",
            @SerializedName("amount") val amount: String = "",
            @SerializedName("beforeAmount") val beforeAmount: String = "",
            @SerializedName("begAt") val begAt: String = "",
            @SerializedName("createdAt") val createdAt: Long = 0,
            @SerializedName("currency") val currency: String = "",
            @SerializedName("endAt") val endAt: String = "",
            @SerializedName("flowType") val flowType: String = "",
            @SerializedName("id") val id: String = "",
            @SerializedName("orderId") val orderId: Any? = null,
            @SerializedName("power") val power: String = "",
            @SerializedName("remark") val remark: String = "",
            @SerializedName("userId") val userId: String = ""

        )
    }
}
