/*
 * Status envelope pairing a success flag, message and status code with a VideoResolutionsInfoModel
 * payload.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key in its SerializedName, and any key the response omits
 * stays null.
 */
@StabilityInferred(parameters = 0)
data class StatusModelOfVideoResolutionsInfoModel (

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("data")
    val `data`: VideoResolutionsInfoModel? = null

)
