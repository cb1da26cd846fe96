package net.zenbenia.api.livestream.domain.model

/**
 * A thumbnail of a stream and when it was taken.
 */
data class LiveStreamThumbnail(
    val url: String?,
    val timestamp: String?,
)
