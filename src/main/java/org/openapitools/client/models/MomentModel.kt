/*
 * Gson-mapped pair of a required label and an optional integer timestamp.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class MomentModel (

    @SerializedName("label")
    val label: kotlin.String,
    @SerializedName("timestamp")
    val timestamp: kotlin.Int? = null

)
