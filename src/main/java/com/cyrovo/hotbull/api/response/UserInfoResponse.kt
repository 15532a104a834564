/*
 * Gson model for the user-info reply. The body's "data" object maps to Data, which holds the
 * registration fields, the third-party account record in ThirdUserInfo and the profile as a
 * UserInfoBean, while the status fields come from BaseResponse. Every constructor parameter has a
 * default, so building any of these classes with no arguments gives empty strings and zeros.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse
import com.cyrovo.hotbull.data.entry.UserInfoBean

class UserInfoResponse(
    @SerializedName("data")
    val `data`: Data = Data()
): BaseResponse() {
    class Data(
        @SerializedName("isNewUser")
        val isNewUser: String = "",
        @SerializedName("regTime")
        val regTime: Long = 0,
        @SerializedName("registeredDays")
        val registeredDays: String = "",
        @SerializedName("thirdUserInfo")
        val thirdUserInfo: ThirdUserInfo? = ThirdUserInfo(),
        @SerializedName("userProfiles")
        val userProfiles: UserInfoBean? = UserInfoBean(),
    ) {
        class ThirdUserInfo(
            @SerializedName("accessCode")
            val accessCode: String = "",
            @SerializedName("accessToken")
            val accessToken: String = "",
            @SerializedName("accessTokenExpireIn")
            val accessTokenExpireIn: Long = 0,
            @SerializedName("avatar")
            val avatar: String = "",
            @SerializedName("blog")
            val blog: String = "",
            @SerializedName("company")
            val company: String = "",
            @SerializedName("createdAt")
            val createdAt: Long = 0,
            @SerializedName("email")
            val email: String = "",
            @SerializedName("gender")
            val gender: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("openId")
            val openId: String = "",
            @SerializedName("refreshToken")
            val refreshToken: String = "",
            @SerializedName("refreshTokenExpireIn")
            val refreshTokenExpireIn: Int = 0,
            @SerializedName("remark")
            val remark: String = "",
            @SerializedName("source")
            val source: String = "",
            @SerializedName("unionId")
            val unionId: String = "",
            @SerializedName("updatedAt")
            val updatedAt: Long = 0,
            @SerializedName("userId")
            val userId: Int = 0,
            @SerializedName("username")
            val username: String = "",
            @SerializedName("uuid")
            val uuid: String = "",
            @SerializedName("version")
            val version: Int = 0
        )
    }
}
