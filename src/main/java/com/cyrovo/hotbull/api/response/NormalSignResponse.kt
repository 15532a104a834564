/*
 * Gson model for a regular sign-in result: the coins added this time and the account's cny and
 * coin balances, all as strings.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class NormalSignResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    class Data(
        @SerializedName("accounts")
        val accounts: Accounts = Accounts(),
        @SerializedName("thisTimeAddCoin")
        val thisTimeAddCoin: String = ""
    ) {
        class Accounts(
            @SerializedName("cny")
            val cny: String = "",
            @SerializedName("coin")
            val coin: String = ""
        )
    }
}
