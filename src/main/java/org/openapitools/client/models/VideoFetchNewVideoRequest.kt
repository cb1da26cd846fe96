/*
 * Gson-mapped body with a required url, an optional map of header names to values, and an optional
 * title.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class VideoFetchNewVideoRequest (

    @SerializedName("url")
    val url: kotlin.String,

    @SerializedName("headers")
    val headers: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,

    @SerializedName("title")
    val title: kotlin.String? = null
)
