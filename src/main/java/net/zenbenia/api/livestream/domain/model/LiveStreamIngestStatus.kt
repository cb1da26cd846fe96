package net.zenbenia.api.livestream.domain.model

/**
 * Whether the stream's ingest is ready and live.
 */
data class LiveStreamIngestStatus(
    val readyToStart: Boolean,
    val primaryLive: Boolean,
    val backupLive: Boolean,
    val lastPingAgo: Long?,
    val duration: Int?,
)
