/*
 * Holds the JSON body for creating a live stream, with each property mapped by Gson to the key
 * named in its annotation. Every property is nullable and defaults to null, so a caller sets only
 * the options it needs. Scheduled start and end times are plain strings, so no date parsing or
 * checking happens here.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * All properties are read-only, so a variant is built with the data class copy function. Equality
 * and hashing compare every property, including the whole rtmpOutputs list.
 */
@StabilityInferred(parameters = 0)
data class CreateLiveStreamModel (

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

    @SerializedName("rtmpOutputs")
    val rtmpOutputs: kotlin.collections.List<RtmpOutput>? = null,

    @SerializedName("preStreamTrailerVideoId")
    val preStreamTrailerVideoId: kotlin.String? = null

)
