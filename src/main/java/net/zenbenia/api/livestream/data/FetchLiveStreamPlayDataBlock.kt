package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStreamPlayData

internal class FetchLiveStreamPlayDataBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
    private val token: String,
    private val expires: Long?,
) : suspend () -> LiveStreamPlayData {
    /**
     * token and expires are forwarded as given; a null expires is passed on, not defaulted here.
     */
    override suspend operator fun invoke(): LiveStreamPlayData = repository.toDomain(
        repository.liveStreamsApi.liveStreamGetStreamPlayData(libraryId, streamId, token, expires),
    )
}
