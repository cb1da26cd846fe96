/*
 * Holds one thumbnail entry, a url and its timestamp, as read from JSON.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * The timestamp is kept as a string, and both fields stay null when the key is absent.
 */
@StabilityInferred(parameters = 1)
data class ThumbnailListResponseModel (

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = null

)
