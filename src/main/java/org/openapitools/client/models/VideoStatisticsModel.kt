/*
 * Carries a video's statistics as Gson reads them from JSON: four maps from String keys to Long
 * values and an Int engagementScore.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * A map absent from the JSON stays null, not empty, so check before iterating.
 */
data class VideoStatisticsModel (

    @SerializedName("viewsChart")
    val viewsChart: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("watchTimeChart")
    val watchTimeChart: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("countryViewCounts")
    val countryViewCounts: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("countryWatchTime")
    val countryWatchTime: kotlin.collections.Map<kotlin.String, kotlin.Long>? = null,

    @SerializedName("engagementScore")
    val engagementScore: kotlin.Int? = null

)
