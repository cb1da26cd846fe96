/*
 * Wraps one optional rtmp entry, which stays null when the rtmp key is absent.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class IngestEndpoints (

    @SerializedName("rtmp")
    val rtmp: IngestEndpointsRtmp? = null

)
