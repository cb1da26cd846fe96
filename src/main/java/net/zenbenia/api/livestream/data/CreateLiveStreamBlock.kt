/*
 * Packages one live-stream creation as a suspending no-argument function whose invocation performs
 * the API call with the arguments captured at construction.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStream
import net.zenbenia.api.livestream.domain.model.LiveStreamCreateRequest

internal class CreateLiveStreamBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val request: LiveStreamCreateRequest,
) : suspend () -> LiveStream {
    override suspend operator fun invoke(): LiveStream = repository.toDomain(
        repository.liveStreamsApi.liveStreamCreate(libraryId, repository.toCreateDto(request)),
    )
}
