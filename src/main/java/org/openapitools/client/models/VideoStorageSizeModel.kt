/*
 * Describes a video's storage use as Gson reads it from JSON: encoded maps String keys to
 * CodecRenditionSizeModel, and five Long totals follow.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * calculatedAt stays an unparsed String, and any field may be null.
 */
data class VideoStorageSizeModel (

    @SerializedName("encoded")
    val encoded: kotlin.collections.Map<kotlin.String, CodecRenditionSizeModel>? = null,

    @SerializedName("thumbnails")
    val thumbnails: kotlin.Long? = null,

    @SerializedName("previews")
    val previews: kotlin.Long? = null,

    @SerializedName("originals")
    val originals: kotlin.Long? = null,

    @SerializedName("mp4Fallback")
    val mp4Fallback: kotlin.Long? = null,

    @SerializedName("miscellaneous")
    val miscellaneous: kotlin.Long? = null,

    @SerializedName("calculatedAt")
    val calculatedAt: kotlin.String? = null

)
