/*
 * Holds optional fields that Gson maps to and from the annotated JSON keys; every property
 * defaults to null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * The three lists are nullable, and so is each element in them, so callers must handle null
 * entries as well as null lists.
 */
data class UpdateVideoModel (
    @SerializedName("title")
    val title: kotlin.String? = null,
    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,
    @SerializedName("chapters")
    val chapters: kotlin.collections.List<ChapterModel?>? = null,
    @SerializedName("moments")
    val moments: kotlin.collections.List<MomentModel?>? = null,
    @SerializedName("metaTags")
    val metaTags: kotlin.collections.List<MetaTagModel?>? = null
)
