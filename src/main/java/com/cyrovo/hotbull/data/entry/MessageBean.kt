package com.cyrovo.hotbull.data.entry

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A notice. It goes to NewsDetailActivity as the Serializable extra "item". content is HTML,
 * createdAt is in epoch milliseconds, and isRead is "1" once read, "0" before.
 */
class MessageBean(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("isRead")
    var isRead: String = "0"
) : Serializable
