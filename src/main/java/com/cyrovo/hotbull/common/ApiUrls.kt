package com.cyrovo.hotbull.common

import com.cyrovo.hotbull.BuildConfig

object ApiUrls {

    private const val DEV_HOST = "203.0.113.10"

    private const val RELEASE_HOST = "203.0.113.10"

    fun getHost(): String {
        return "http://" + (if (BuildConfig.BUILD_TYPE == "debug") DEV_HOST else RELEASE_HOST) + ":8080/"
    }

    fun getSocketHost(): String {
        return "ws://" + (if (BuildConfig.BUILD_TYPE == "debug") DEV_HOST else RELEASE_HOST) + ":8989/ws"
    }
}
