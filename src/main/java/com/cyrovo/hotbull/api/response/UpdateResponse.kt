package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse
import java.io.Serializable

class UpdateResponse(
    @SerializedName("data")
    val `data`: Bean = Bean()
) : BaseResponse() {
    /**
     * Passed to UpdateDialog as a Serializable argument. versionName is compared digit by digit
     * with the installed version ("1.2.3" -> 123); versionType "1" is a forced update.
     */
    class Bean(
        @SerializedName("versionName")
        val versionName: String = "",
        @SerializedName("versionType")
        val versionType: String = "",
        @SerializedName("updateTitleCN")
        val updateTitleCN: String = "",
        @SerializedName("updateInfoCN")
        val updateInfoCN: String = "",
        @SerializedName("downloadUrl")
        val downloadUrl: String = ""
    ) : Serializable
}
