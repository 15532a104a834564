/*
 * Gson model for the sign-in screen: the new-user and regular reward schedules, the user's day
 * count, whether today is signed, and the rules text. Data and each of its nested classes
 * implement Serializable, so the whole Data tree can be passed on through Java serialization.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse
import java.io.Serializable

class NewSignResponse (
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    /**
     * configUserSign reuses the ConfigUserNewSign row type; userSign is the only nullable field,
     * so readers must handle null there.
     */
    class Data(
        @SerializedName("configUserNewSign")
        val configUserNewSign: MutableList<ConfigUserNewSign> = ArrayList(),
        @SerializedName("configUserSign")
        val configUserSign: MutableList<ConfigUserNewSign> = ArrayList(),
        @SerializedName("userSign")
        val userSign: UserSign? = UserSign(),
        @SerializedName("registeredDays")
        val registeredDays: String = "",
        @SerializedName("isSignedToday")
        val isSignedToday: String = "0",
        @SerializedName("configSign")
        val configSign: ConfigSign = ConfigSign()
    ): Serializable {
        class ConfigSign(
            @SerializedName("rule")
            val rule: String = "0",
            @SerializedName("desc")
            val desc: String = "0"
        ) : Serializable
        /**
         * Each row describes one day, dayN, with base and extra coins; every value, numbers
         * included, is a string defaulting to "0".
         */
        class ConfigUserNewSign(
            @SerializedName("coinsBase")
            val coinsBase: String = "0",
            @SerializedName("coinsExtra")
            val coinsExtra: String = "0",
            @SerializedName("createAt")
            val createAt: String = "0",
            @SerializedName("dayN")
            val dayN: String = "0",
            @SerializedName("id")
            val id: String = "0",
            @SerializedName("updateAt")
            val updateAt: String = "0",
            @SerializedName("status")
            val status: String = "0",
            @SerializedName("version")
            val version: String = "0"
        ) : Serializable
        class UserSign(
            @SerializedName("days")
            val days: String = "0"
        ) : Serializable
    }
}
