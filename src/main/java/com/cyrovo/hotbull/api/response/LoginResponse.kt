/*
 * Gson model for the login reply: a token, new-user and registration details, mobile-binding
 * status and the user's profile, all nested under a data key next to the fields BaseResponse
 * holds.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse
import com.cyrovo.hotbull.data.entry.UserInfoBean

class LoginResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    /**
     * Every field has a default, so a key missing from the JSON keeps its empty value; isNewUser
     * is text while isBindMobile is a Boolean.
     */
    class Data(
        @SerializedName("token")
        val token: String = "",
        @SerializedName("isNewUser")
        val isNewUser: String = "",
        @SerializedName("registeredDays")
        val registeredDays: String = "",
        @SerializedName("isBindMobile")
        val isBindMobile: Boolean = false,
        @SerializedName("bindMobileCode")
        val bindMobileCode: String = "",
        @SerializedName("userInfo")
        val userInfo: UserInfoBean = UserInfoBean()
    )
}
