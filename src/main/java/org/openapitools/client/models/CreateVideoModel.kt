/*
 * Holds the body for creating a video: title is required and non-null, while collectionId and
 * thumbnailTime stay null unless given.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class CreateVideoModel (

    @SerializedName("title")
    val title: kotlin.String,

    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,

    @SerializedName("thumbnailTime")
    val thumbnailTime: kotlin.Int? = null

)
