/*
 * Carries the fields of a live stream update as a Gson-mapped body: title, description,
 * collection, DVR settings, recording, schedule, visibility, countdown, trailer video and RTMP
 * outputs.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null. `public` is in backticks because it is a Kotlin keyword, and the
 * schedule times are plain strings with no format check here.
 */
data class UpdateLiveStreamModel (

    @SerializedName("title")
    val title: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,

    @SerializedName("dvrEnabled")
    val dvrEnabled: kotlin.Boolean? = null,

    @SerializedName("dvrWindowSeconds")
    val dvrWindowSeconds: kotlin.Int? = null,

    @SerializedName("recordVod")
    val recordVod: kotlin.Boolean? = null,

    @SerializedName("scheduledStartTime")
    val scheduledStartTime: kotlin.String? = null,

    @SerializedName("scheduledEndTime")
    val scheduledEndTime: kotlin.String? = null,

    @SerializedName("public")
    val `public`: kotlin.Boolean? = null,

    @SerializedName("enableCountdown")
    val enableCountdown: kotlin.Boolean? = null,

    @SerializedName("preStreamTrailerVideoId")
    val preStreamTrailerVideoId: kotlin.String? = null,

    @SerializedName("rtmpOutputs")
    val rtmpOutputs: kotlin.collections.List<RtmpOutput>? = null

)
