package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

/**
 * Video details
 */

@StabilityInferred(parameters = 0)
data class VideoPlayDataModelVideo (

    @SerializedName("videoLibraryId")
    val videoLibraryId: kotlin.Long? = null,

    @SerializedName("guid")
    val guid: kotlin.String? = null,

    @SerializedName("title")
    val title: kotlin.String? = null,

    @SerializedName("dateUploaded")
    val dateUploaded: kotlin.String? = null,

    @SerializedName("views")
    val views: kotlin.Long? = null,

    @SerializedName("isPublic")
    val isPublic: kotlin.Boolean? = null,

    @SerializedName("length")
    val length: kotlin.Int? = null,

    @SerializedName("status")
    val status: net.zenbenia.api.model.VideoModelStatus? = null,

    @SerializedName("framerate")
    val framerate: kotlin.Double? = null,

    @SerializedName("rotation")
    val rotation: kotlin.Int? = null,

    @SerializedName("width")
    val width: kotlin.Int? = null,

    @SerializedName("height")
    val height: kotlin.Int? = null,

    @SerializedName("availableResolutions")
    val availableResolutions: kotlin.String? = null,

    @SerializedName("outputCodecs")
    val outputCodecs: kotlin.String? = null,

    @SerializedName("thumbnailCount")
    val thumbnailCount: kotlin.Int? = null,

    @SerializedName("encodeProgress")
    val encodeProgress: kotlin.Int? = null,

    @SerializedName("storageSize")
    val storageSize: kotlin.Long? = null,

    @SerializedName("captions")
    val captions: kotlin.collections.List<CaptionModel>? = null,

    @SerializedName("hasMP4Fallback")
    val hasMP4Fallback: kotlin.Boolean? = null,

    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,

    @SerializedName("thumbnailFileName")
    val thumbnailFileName: kotlin.String? = null,

    @SerializedName("averageWatchTime")
    val averageWatchTime: kotlin.Long? = null,

    @SerializedName("totalWatchTime")
    val totalWatchTime: kotlin.Long? = null,

    @SerializedName("category")
    val category: kotlin.String? = null,

    @SerializedName("chapters")
    val chapters: kotlin.collections.List<ChapterModel>? = null,

    @SerializedName("moments")
    val moments: kotlin.collections.List<MomentModel>? = null,

    @SerializedName("metaTags")
    val metaTags: kotlin.collections.List<MetaTagModel>? = null,

    @SerializedName("transcodingMessages")
    val transcodingMessages: kotlin.collections.List<TranscodingMessageModel>? = null
) {

}
