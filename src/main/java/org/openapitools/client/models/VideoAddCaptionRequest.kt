/*
 * Gson-mapped body with three optional strings, srclang, label and captionsFile, each null unless
 * set.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class VideoAddCaptionRequest (

    @SerializedName("srclang")
    val srclang: kotlin.String? = null,

    @SerializedName("label")
    val label: kotlin.String? = null,

    @SerializedName("captionsFile")
    val captionsFile: kotlin.String? = null
)
