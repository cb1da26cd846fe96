/*
 * Holds the fields of a video-update request body, each bound by Gson to the JSON key in its
 * SerializedName annotation. Every field is nullable and defaults to null, so callers set only the
 * fields they pass.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class VideoUpdateVideoRequest (
    @SerializedName("title")
    val title: kotlin.String? = null,
    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,
    @SerializedName("chapters")
    val chapters: kotlin.collections.List<ChapterModel>? = null,
    @SerializedName("moments")
    val moments: kotlin.collections.List<MomentModel>? = null,
    @SerializedName("metaTags")
    val metaTags: kotlin.collections.List<MetaTagModel>? = null
)
