package net.zenbenia.api.model

import com.google.gson.annotations.SerializedName

/**
 * The state of a live stream: not yet started, broadcasting, or stopped.
 */
enum class LiveStreamStatus {
    @SerializedName("0") OFFLINE,
    @SerializedName("1") LIVE,
    @SerializedName("2") ENDED,
}
