package net.zenbenia.api.video.domain.model

/**
 * One page of videos.
 */
data class VideoList(
    val totalItems: Long,
    val currentPage: Long,
    val itemsPerPage: Int,
    val items: List<Video>,
)
