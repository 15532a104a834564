/*
 * Holds a user's profile, which Gson parses from JSON keys that match each property. Every field
 * defaults to an empty string.
 */
package com.cyrovo.hotbull.data.entry

import com.google.gson.annotations.SerializedName

/**
 * Properties are read-only vals, so a changed profile needs a new instance. Only uuid is declared
 * nullable.
 */
class UserInfoBean(

        @SerializedName("area")
        val area: String = "",
        @SerializedName("createTime")
        val createTime: String = "",
        @SerializedName("invitedUserId")
        val invitedUserId: String = "",
        @SerializedName("invitedUserCode")
        val invitedUserCode: String = "",
        @SerializedName("mobile")
        val mobile: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("photo")
        val photo: String = "",

        @SerializedName("source")
        val source: String = "",

        @SerializedName("userId")
        val userId: String = "",

        @SerializedName("inviteCode")
        val inviteCode: String = "",

        @SerializedName("uuid")
        val uuid: String? = ""
)
