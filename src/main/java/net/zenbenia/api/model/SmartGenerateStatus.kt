package net.zenbenia.api.model

import com.google.gson.annotations.SerializedName

/**
 * The state of smart generation, for a video or one of its features.
 */
enum class SmartGenerateStatus {
    @SerializedName("0") QUEUED,
    @SerializedName("1") PROCESSING,
    @SerializedName("2") FINISHED,
    @SerializedName("3") FAILED,
}
