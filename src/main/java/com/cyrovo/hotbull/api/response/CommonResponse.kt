/*
 * Wraps a response whose data payload is a single string, empty when absent.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class CommonResponse(
    @SerializedName("data") val `data`: String = ""
) : BaseResponse()
