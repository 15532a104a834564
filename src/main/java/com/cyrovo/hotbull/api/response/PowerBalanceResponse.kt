/*
 * Gson model for the balance query: cny and coin balances plus registration and viewing-time
 * details, with every value kept as a string.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class PowerBalanceResponse (
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    class Data(
        @SerializedName("accounts")
        val accounts: Accounts = Accounts(),
        @SerializedName("isNewUser")
        val isNewUser: String = "",
        @SerializedName("regTime")
        val regTime: String = "",
        @SerializedName("registeredDays")
        val registeredDays: String = "",
        @SerializedName("viewingTime")
        val viewingTime: String = ""
    ) {
        /**
         * Same shape as NormalSignResponse.Data.Accounts but a separate type, so a value of one
         * cannot be assigned to the other.
         */
        class Accounts(
            @SerializedName("cny")
            val cny: String = "",
            @SerializedName("coin")
            val coin: String = ""
        )
    }
}
