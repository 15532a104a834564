/*
 * Holds one area's code, dial code, name and phone format, which Gson fills from JSON keys of the
 * same names.
 */
package com.cyrovo.hotbull.data.entry

import com.google.gson.annotations.SerializedName

data class AreaBean(

        @SerializedName("code")
        var code: String = "",
        @SerializedName("dialcode")
        var dialcode: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("phoneFormat")
        var phoneFormat: String = ""
)
