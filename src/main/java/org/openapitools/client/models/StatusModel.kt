package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of the calls that return only a status.
 */
data class StatusModel (
    @SerializedName("success")
    val success: kotlin.Boolean? = null,
    @SerializedName("message")
    val message: kotlin.String? = null,
    @SerializedName("statusCode")
    val statusCode: kotlin.Int? = null
)
