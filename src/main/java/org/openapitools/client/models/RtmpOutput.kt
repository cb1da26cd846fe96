/*
 * Gson-mapped RTMP target: endpoint parsed as java.net.URI, plus an optional streamKey.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class RtmpOutput (

    @SerializedName("endpoint")
    val endpoint: java.net.URI? = null,
    @SerializedName("streamKey")
    val streamKey: kotlin.String? = null

)
