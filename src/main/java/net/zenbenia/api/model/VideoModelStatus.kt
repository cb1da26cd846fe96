package net.zenbenia.api.model

import com.google.gson.annotations.SerializedName

/**
 * Where a video stands in its processing, as the server numbers it.
 */
enum class VideoModelStatus {
    @SerializedName("0") CREATED,
    @SerializedName("1") UPLOADED,
    @SerializedName("2") PROCESSING,
    @SerializedName("3") TRANSCODING,
    @SerializedName("4") FINISHED,
    @SerializedName("5") ERROR,
    @SerializedName("6") UPLOAD_FAILED,
    @SerializedName("7") JIT_SEGMENTING,
    @SerializedName("8") JIT_PLAYLISTS_CREATED,
}
