package net.zenbenia.api.livestream.domain.model

/**
 * One page of live streams.
 */
data class LiveStreamList(
    val totalItems: Long,
    val currentPage: Long,
    val itemsPerPage: Int,
    val items: List<LiveStream>,
)
