/*
 * Status envelope pairing a success flag, message and status code with a VideoStorageSizeModel
 * payload.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers must null-check success and data
 * before reading them.
 */
@StabilityInferred(parameters = 0)
data class StatusModelOfVideoStorageSizeModel (

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("data")
    val `data`: VideoStorageSizeModel? = null

)
