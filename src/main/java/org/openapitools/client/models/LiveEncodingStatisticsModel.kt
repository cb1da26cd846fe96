/*
 * Carries live encoding usage: total encoding seconds, an hourly flag, and breakdowns keyed by
 * chart point, live stream, video codec and resolution as string-to-Long maps, which Gson fills
 * from matching JSON names.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null rather than zero or empty.
 */
data class LiveEncodingStatisticsModel (

    @SerializedName("hourly")
    val hourly: kotlin.Boolean? = null,

    @SerializedName("totalEncodingSeconds")
    val totalEncodingSeconds: kotlin.Long? = null,

    @SerializedName("encodingSecondsChart")
    val encodingSecondsChart: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("encodingSecondsByLiveStream")
    val encodingSecondsByLiveStream: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("encodingSecondsByVideoCodec")
    val encodingSecondsByVideoCodec: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("encodingSecondsByResolution")
    val encodingSecondsByResolution: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null

)
