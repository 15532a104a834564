/*
 * Gson model for a granted reward: its type and value, the account's cny and coin balances, and
 * preData on how many reward runs are done out of the total and when the next one opens.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class RewardResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    class Data(
        @SerializedName("accounts")
        val accounts: Accounts = Accounts(),
        @SerializedName("preData")
        val preData: PreData = PreData(),
        @SerializedName("rewardType")
        val rewardType: String = "",
        @SerializedName("rewardValue")
        val rewardValue: String = ""
    ) {
        class Accounts(
            @SerializedName("cny")
            val cny: String = "",
            @SerializedName("coin")
            val coin: String = ""
        )
        /**
         * completedTimes, totalTimes and nextRewardTime are strings that stay empty when the key
         * is missing, so parse them before comparing completed with total.
         */
        class PreData(
            @SerializedName("completedTimes")
            val completedTimes: String = "",
            @SerializedName("nextRewardTime")
            val nextRewardTime: String = "",
            @SerializedName("totalTimes")
            val totalTimes: String = ""
        )
    }
}
