/*
 * Builds the fixed header set for every request through the base interceptor: device and app
 * identifiers, the bearer token when one is stored, and constant client, source and language
 * values.
 */
package com.cyrovo.hotbull.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.cyrovo.common.http.interceptor.BaseUrlInterceptor
import com.cyrovo.common.utils.UserInfoUtils
import okhttp3.Headers

/**
 * 自定义Header
 */
class RequestHeaderInterceptor : BaseUrlInterceptor() {
    override fun addHeaders(): Headers {
        // With no token, Authorization is still sent, with an empty value rather than being left
        // out.
        val token = UserInfoUtils.token
        return Headers.Builder()
            .add("androidId", DeviceUtils.getAndroidID())
            .add("channel", DeviceUtils.getManufacturer())
            .add("Vsn", AppUtils.getAppVersionName())
            .add("Uuid", DeviceUtils.getUniqueDeviceId())
            .add("clientType", "Android")
            .add("Authorization", if (token.isEmpty()) "" else "Bearer $token")
            .add("source", "APP")
            .add("languageId", "1")
            .build()
    }
}
