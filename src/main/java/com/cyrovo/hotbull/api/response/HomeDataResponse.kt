/*
 * Models the home screen payload that Gson deserializes: a data wrapper holding invitation
 * messages, user counts and a nested account power record. Most text fields are declared String?,
 * so an explicit JSON null reaches callers as null; the empty default applies only when a key is
 * absent.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class HomeDataResponse(
    @SerializedName("data") val `data`: Data = Data()
) : BaseResponse() {
    class Data(
        @SerializedName("accountPower") val accountPower: AccountPower = AccountPower(),
        @SerializedName("invitedMsg") val invitedMsg: List<String> = listOf(),
        @SerializedName("invitedUserNumber") val invitedUserNumber: String? = "",
        @SerializedName("onlineNumber") val onlineNumber: String? = ""
    ) {
        /**
         * Times such as lastSettlementAt, nowSystemTime, signedAt and signedOutAt are Longs that
         * default to 0. Power values and counts are nullable strings that callers must parse, and
         * currency is Any?, so it takes whatever JSON type the server sends.
         */
        class AccountPower(
            @SerializedName("adNumber") val adNumber: String? = "",
            @SerializedName("adPower") val adPower: String? = "",
            @SerializedName("balance") val balance: String? = "",
            @SerializedName("basePower") val basePower: String? = "",
            @SerializedName("currency") val currency: Any? = null,
            @SerializedName("lastSettlementAt") val lastSettlementAt: Long = 0,
            @SerializedName("nowSystemTime") val nowSystemTime: Long = 0,
            @SerializedName("offlineNumber") val offlineNumber: String? = "",
            @SerializedName("offlinePower") val offlinePower: String? = "",
            @SerializedName("onlineStatus") val onlineStatus: String? = "",
            @SerializedName("signedAt") val signedAt: Long = 0,
            @SerializedName("signedOutAt") val signedOutAt: Long = 0,
            @SerializedName("taskPower") val taskPower: String? = "",
            @SerializedName("teamNumber") val teamNumber: String? = "",
            @SerializedName("teamPower") val teamPower: String? = "",
            @SerializedName("totalPower") val totalPower: String? = "",
            @SerializedName("videoNumber") val videoNumber: String? = "",
            @SerializedName("videoPower") val videoPower: String? = ""
        )
    }
}
