package net.zenbenia.api.video.domain.model

/**
 * The resolutions a video has, where they are kept, and what the library configures.
 */
data class VideoResolutionsInfo(
    val videoId: String,
    val videoLibraryId: Long,
    val availableResolutions: List<String>,
    val configuredResolutions: List<String>,
    val playlistResolutions: List<ResolutionReference>,
    val storageResolutions: List<ResolutionReference>,
    val mp4Resolutions: List<ResolutionReference>,
    val storageObjects: List<StorageObject>,
    val oldResolutions: List<StorageObject>,
    val hasBothOldAndNewResolutionFormat: Boolean,
    val hasOriginal: Boolean,
)
