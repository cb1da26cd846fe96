/*
 * Pairs a property name with its value as optional strings, which Gson maps from JSON.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class MetaTagModel(
    @SerializedName("property") val property: String? = null,
    @SerializedName("value") val value: String? = null
)
