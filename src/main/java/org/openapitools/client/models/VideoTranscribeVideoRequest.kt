package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * @param sourceLanguage Source language of the video
 */


@StabilityInferred(parameters = 0)
data class VideoTranscribeVideoRequest (

    @SerializedName("targetLanguages")
    val targetLanguages: kotlin.collections.List<kotlin.String>? = null,

    @SerializedName("generateTitle")
    val generateTitle: kotlin.Boolean? = false,

    @SerializedName("generateDescription")
    val generateDescription: kotlin.Boolean? = false,

    /* Source language of the video */
    @SerializedName("sourceLanguage")
    val sourceLanguage: kotlin.String? = null

)
