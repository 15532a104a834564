/*
 * Describes the JSON body of a team listing so Gson can fill it: TeamResponse wraps a Data page
 * whose rows become a list of User records. Every parameter has a default, so missing keys leave
 * empty strings, an empty list or zero.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class TeamResponse(
    @SerializedName("data")
    val data: Data = Data()
) : BaseResponse() {
    /**
     * Data carries its own code and msg strings inside the data object, separate from
     * BaseResponse. userList is read from the key rows, and total is a String, so it must be
     * parsed before comparing it with the list size.
     */
    class Data(
        @SerializedName("code")
        val code: String = "",
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("rows")
        val userList: List<User> = listOf(),
        @SerializedName("total")
        val total: String = ""
    ) {
        /**
         * Every User field is a String except registerTime, a Long defaulting to 0.
         */
        class User(
            @SerializedName("beInvitedUserId")
            val beInvitedUserId: String = "",
            @SerializedName("createdAt")
            val createdAt: String = "",
            @SerializedName("id")
            val id: String = "",
            @SerializedName("inviteNickname")
            val inviteNickname: String = "",
            @SerializedName("invitedNum")
            val invitedNum: String = "",
            @SerializedName("invitedUserId")
            val invitedUserId: String = "",
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("photo")
            val photo: String = "",
            @SerializedName("registerTime")
            val registerTime: Long = 0,
            @SerializedName("source")
            val source: String = "",
            @SerializedName("updatedAt")
            val updatedAt: String = "",
            @SerializedName("version")
            val version: String = ""
        )
    }
}
