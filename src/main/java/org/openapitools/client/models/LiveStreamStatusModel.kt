/*
 * Reports a live stream's state: whether it is ready to start, whether primary and backup feeds
 * are live, the last ping, a duration, and a UTC status time kept as text.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class LiveStreamStatusModel (

    @SerializedName("readyToStart")
    val readyToStart: kotlin.Boolean? = null,

    @SerializedName("primaryLive")
    val primaryLive: kotlin.Boolean? = null,

    @SerializedName("backupLive")
    val backupLive: kotlin.Boolean? = null,

    @SerializedName("lastPingAgo")
    val lastPingAgo: kotlin.Long? = null,

    @SerializedName("duration")
    val duration: kotlin.Int? = null,

    @SerializedName("statusTimeUtc")
    val statusTimeUtc: kotlin.String? = null

)
