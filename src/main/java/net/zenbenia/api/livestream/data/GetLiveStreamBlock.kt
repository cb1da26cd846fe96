package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStream

internal class GetLiveStreamBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
) : suspend () -> LiveStream {
    /**
     * Exceptions from the lookup propagate unchanged; there is no 404 fallback as in listing.
     */
    override suspend operator fun invoke(): LiveStream = repository.toDomain(
        repository.liveStreamsApi.liveStreamGetByStreamId(libraryId, streamId),
    )
}
