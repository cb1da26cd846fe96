package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * @param url The URL of the video to fetch
 * @param headers Optional headers to include in the request
 */


@StabilityInferred(parameters = 0)
data class FetchVideoRequest (

    /* The URL of the video to fetch */
    @SerializedName("url")
    val url: kotlin.String,

    /* Optional headers to include in the request */
    @SerializedName("headers")
    val headers: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,

    @SerializedName("title")
    val title: kotlin.String? = null

)
