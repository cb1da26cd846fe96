package net.zenbenia.api.video.domain.model

import net.zenbenia.api.model.SmartGenerateStatus
import net.zenbenia.api.model.VideoModelStatus

/**
 * A video of a library; the mapper fills absent counts and flags with 0 and false.
 */
data class Video(
    val guid: String,
    val videoLibraryId: Long,
    val title: String,
    val description: String?,
    val collectionId: String?,
    val category: String?,
    val dateUploaded: String?,
    val isPublic: Boolean,
    val status: VideoModelStatus,
    val length: Int,
    val width: Int?,
    val height: Int?,
    val framerate: Double?,
    val rotation: Int?,
    val availableResolutions: List<String>,
    val outputCodecs: List<String>,
    val hasMP4Fallback: Boolean,
    val jitEncodingEnabled: Boolean,
    val storageSize: Long,
    val encodeProgress: Int,
    val hasOriginal: Boolean,
    val originalHash: String?,
    val hasHighQualityPreview: Boolean,
    val thumbnailCount: Int,
    val thumbnailFileName: String?,
    val thumbnailBlurhash: String?,
    val views: Long,
    val averageWatchTime: Long,
    val totalWatchTime: Long,
    val captions: List<Caption>,
    val chapters: List<Chapter>,
    val moments: List<Moment>,
    val metaTags: List<MetaTag>,
    val transcodingMessages: List<TranscodingMessage>,
    val smartGenerateStatus: SmartGenerateStatus?,
    val smartGenerateFeaturesStatus: SmartGenerateFeatures?,
)
