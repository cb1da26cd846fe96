/*
 * Holds one video record as read from or written to JSON through Gson, with each property bound to
 * its JSON key by its SerializedName annotation. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, so keys absent from the JSON leave
 * their property null. Nested lists hold caption, chapter, moment, meta tag and transcoding
 * message models, and the two status fields use types from another package. The class has no
 * behaviour of its own.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName
import net.zenbenia.api.model.SmartGenerateStatus
import net.zenbenia.api.model.VideoModelStatus

/**
 * Every property is nullable, so callers must handle null for any field, including lists that may
 * be absent rather than empty. As a data class, equality, hashCode, toString and copy cover all of
 * these constructor properties. The SerializedName values equal the property names, so renaming a
 * property in Kotlin keeps the JSON key unchanged.
 */
data class VideoModel (
    @SerializedName("videoLibraryId")
    val videoLibraryId: Long? = null,
    @SerializedName("guid")
    val guid: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("dateUploaded")
    val dateUploaded: String? = null,
    @SerializedName("views")
    val views: Long? = null,
    @SerializedName("isPublic")
    val isPublic: Boolean? = null,
    @SerializedName("length")
    val length: Int? = null,
    @SerializedName("status")
    val status: VideoModelStatus? = null,
    @SerializedName("framerate")
    val framerate: Double? = null,
    @SerializedName("rotation")
    val rotation: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("availableResolutions")
    val availableResolutions: String? = null,
    @SerializedName("outputCodecs")
    val outputCodecs: String? = null,
    @SerializedName("thumbnailCount")
    val thumbnailCount: Int? = null,
    @SerializedName("encodeProgress")
    val encodeProgress: Int? = null,
    @SerializedName("storageSize")
    val storageSize: Long? = null,
    @SerializedName("captions")
    val captions: List<CaptionModel>? = null,
    @SerializedName("hasMP4Fallback")
    val hasMP4Fallback: Boolean? = null,
    @SerializedName("collectionId")
    val collectionId: String? = null,
    @SerializedName("thumbnailFileName")
    val thumbnailFileName: String? = null,
    @SerializedName("thumbnailBlurhash")
    val thumbnailBlurhash: String? = null,
    @SerializedName("averageWatchTime")
    val averageWatchTime: Long? = null,
    @SerializedName("totalWatchTime")
    val totalWatchTime: Long? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("chapters")
    val chapters: List<ChapterModel>? = null,
    @SerializedName("moments")
    val moments: List<MomentModel>? = null,
    @SerializedName("metaTags")
    val metaTags: List<MetaTagModel>? = null,
    @SerializedName("transcodingMessages")
    val transcodingMessages: List<TranscodingMessageModel>? = null,
    @SerializedName("jitEncodingEnabled")
    val jitEncodingEnabled: Boolean? = null,
    @SerializedName("smartGenerateStatus")
    val smartGenerateStatus: SmartGenerateStatus? = null,
    @SerializedName("smartGenerateFeaturesStatus")
    val smartGenerateFeaturesStatus: SmartGenerateFeaturesStatusModel? = null,
    @SerializedName("hasOriginal")
    val hasOriginal: Boolean? = null,
    @SerializedName("originalHash")
    val originalHash: String? = null,
    @SerializedName("hasHighQualityPreview")
    val hasHighQualityPreview: Boolean? = null
) {

}
