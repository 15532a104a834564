/*
 * Maps a JSON response carrying invitation counts, an invite code and invitation messages into
 * Gson-filled objects under a data wrapper.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class FansResponse(
    @SerializedName("data") val `data`: Data = Data()
) : BaseResponse() {
    /**
     * The counts are Ints that stay 0 when their key is missing.
     */
    class Data(
        @SerializedName("directNum") val directNum: Int = 0,
        @SerializedName("indirectNum") val indirectNum: Int = 0,
        @SerializedName("invitedCode") val invitedCode: String = "",
        @SerializedName("invitedMsg") val invitedMsg: List<String> = listOf(),
        @SerializedName("invitedNum") val invitedNum: Int = 0,
        @SerializedName("potentialNum") val potentialNum: Int = 0
    )
}
