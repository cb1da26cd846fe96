package net.zenbenia.api.model

import com.google.gson.annotations.SerializedName

/**
 * What the player should play: the HLS playlist, or the original file.
 */
enum class VideoPlaybackSource {
    @SerializedName("0") HLS,
    @SerializedName("1") ORIGINAL,
}
