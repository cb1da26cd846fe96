/*
 * Gson-mapped codec, resolution and Long size entry.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key size is read into propertySize, not a property named size.
 */
data class CodecRenditionSizeModel (

    @SerializedName("codec")
    val codec: kotlin.String? = null,
    @SerializedName("resolution")
    val resolution: kotlin.String? = null,
    @SerializedName("size")
    val propertySize: kotlin.Long? = null

)
