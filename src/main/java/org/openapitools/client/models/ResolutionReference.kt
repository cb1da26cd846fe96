/*
 * Gson-mapped pairing of a resolution string with a path; both optional.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class ResolutionReference (

    @SerializedName("resolution")
    val resolution: kotlin.String? = null,
    @SerializedName("path")
    val path: kotlin.String? = null

)
