/*
 * Gson fills both fields by their SerializedName keys; an absent key leaves null, which
 * executeResponse rejects for code.
 */
package com.cyrovo.common.mvvm

import com.google.gson.annotations.SerializedName

/**
 * 每个接口返回的公共部分：{"code":"200","message":"..","data":..}
 * code 为返回码（数字或字符串都可解析），message 为提示信息
 */
open class BaseResponse {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("message")
    var message: String? = null
}
