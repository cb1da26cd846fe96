/*
 * Reads a stream's ingest status when invoked and builds the domain status object directly from
 * the DTO, without going through the repository's mappers.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStreamIngestStatus

internal class GetLiveStreamStatusBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
) : suspend () -> LiveStreamIngestStatus {
    override suspend operator fun invoke(): LiveStreamIngestStatus {
        val dto = repository.liveStreamsApi.liveStreamGetStreamStatus(libraryId, streamId)
        // Missing ready and live flags become false, while lastPingAgo and duration stay nullable
        // as received.
        return LiveStreamIngestStatus(
            readyToStart = dto.readyToStart ?: false,
            primaryLive = dto.primaryLive ?: false,
            backupLive = dto.backupLive ?: false,
            lastPingAgo = dto.lastPingAgo,
            duration = dto.duration,
        )
    }
}
