/*
 * Gson-mapped body where title is required in Kotlin, while collectionId and thumbnailTime are
 * optional and default to null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class VideoCreateVideoRequest (

    @SerializedName("title")
    val title: kotlin.String,

    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,

    @SerializedName("thumbnailTime")
    val thumbnailTime: kotlin.Int? = null
)
