package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStreamThumbnail

internal class ListLiveStreamThumbnailsBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
    private val limit: Int?,
    private val from: String?,
    private val to: String?,
) : suspend () -> List<LiveStreamThumbnail> {
    /**
     * Null limit, from and to are forwarded as-is; DTOs are mapped in order, and an empty response
     * gives an empty list.
     */
    override suspend operator fun invoke(): List<LiveStreamThumbnail> = repository.liveStreamsApi
        .liveStreamGetThumbnails(libraryId, streamId, limit, from, to)
        .map(repository::toDomain)
}
