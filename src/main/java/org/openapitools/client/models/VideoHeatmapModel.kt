/*
 * Wraps one Gson-mapped JSON object of string keys to integers.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class VideoHeatmapModel (
    @SerializedName("heatmap")
    val heatmap: kotlin.collections.Map<kotlin.String, kotlin.Int>? = null
)
