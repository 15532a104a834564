/*
 * Holds the invite page payload for Gson: the invite code, nickname, user counts, messages and a
 * nullable list of share configurations.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class InviteResponse(
    @SerializedName("data") val `data`: Data = Data()
) : BaseResponse() {
    class Data(
        @SerializedName("configList") val configList: List<Config>? = listOf(),
        @SerializedName("inviteCode") val inviteCode: String = "",
        @SerializedName("invitedMsg") val invitedMsg: List<String> = listOf(),
        @SerializedName("invitedUserNumber") val invitedUserNumber: String = "",
        @SerializedName("nickname") val nickname: String = "",
        @SerializedName("onlineUserNumber") val onlineUserNumber: String = ""
    ) {
        /**
         * The JSON keys shareUrl and shareContent fill properties named toUrl and title, so
         * renaming a property is harmless, but changing a SerializedName value breaks the mapping.
         */
        class Config(
            @SerializedName("createdAt") val createdAt: String = "",
            @SerializedName("id") val id: String = "",
            @SerializedName("imgUrl") val imgUrl: String = "",
            @SerializedName("shareUrl") val toUrl: String = "",
            @SerializedName("shareContent") val title: String = ""
        )
    }
}
