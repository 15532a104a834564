package com.cyrovo.hotbull.common

import com.cyrovo.hotbull.BuildConfig

object ApiUrls {

    private const val DEV_HOST = "203.0.113.10"

    private const val RELEASE_HOST = "203.0.113.10"

    // The settings api.host, api.port and socket.port (JVM system properties) point the app at another server
    private fun host() = System.getProperty("api.host") ?: (if (BuildConfig.BUILD_TYPE == "debug") DEV_HOST else RELEASE_HOST)

    fun getHost(): String {
        return "http://" + host() + ":" + System.getProperty("api.port", "8080") + "/"
    }

    fun getSocketHost(): String {
        return "ws://" + host() + ":" + System.getProperty("socket.port", "8989") + "/ws"
    }
}
