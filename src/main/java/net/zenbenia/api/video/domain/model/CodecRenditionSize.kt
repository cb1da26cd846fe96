package net.zenbenia.api.video.domain.model

/**
 * Media file size (bytes) for one codec/resolution entry.
 */
data class CodecRenditionSize(
    val codec: String?,
    val resolution: String?,
    val sizeBytes: Long,
)
