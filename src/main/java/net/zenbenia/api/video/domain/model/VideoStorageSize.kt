package net.zenbenia.api.video.domain.model

/**
 * Bytes a video takes in storage, by kind; encoded keeps the server's keys.
 */
data class VideoStorageSize(
    val encoded: Map<String, CodecRenditionSize>,
    val thumbnails: Long,
    val previews: Long,
    val originals: Long,
    val mp4Fallback: Long,
    val miscellaneous: Long,
    val calculatedAt: String?,
)
