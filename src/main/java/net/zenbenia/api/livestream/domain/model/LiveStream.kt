package net.zenbenia.api.livestream.domain.model

import net.zenbenia.api.model.LiveStreamStatus
import org.openapitools.client.models.IngestEndpoints
import org.openapitools.client.models.RtmpOutput

/**
 * A live stream, field for field as the server describes it.
 */
data class LiveStream(
    val videoLibraryId: Long?,
    val guid: String?,
    val title: String?,
    val description: String?,
    val category: String?,
    val collectionId: String?,
    val isPublic: Boolean?,
    val status: LiveStreamStatus?,
    val dateCreated: String?,
    val scheduledStartTime: String?,
    val scheduledEndTime: String?,
    val startedAt: String?,
    val endedAt: String?,
    val durationSeconds: Int?,
    val streamKey: String?,
    val playbackUrlHls: String?,
    val dvrEnabled: Boolean?,
    val dvrWindowSeconds: Int?,
    val recordVod: Boolean?,
    val availableResolutions: String?,
    val width: Int?,
    val height: Int?,
    val framerate: Double?,
    val ingestRegion: String?,
    val peakConcurrentViewers: Int?,
    val totalViewerSeconds: Long?,
    val thumbnailFileName: String?,
    val thumbnailUpdatedAt: String?,
    val enableCountdown: Boolean?,
    val rtmpOutputs: List<RtmpOutput>?,
    val preStreamTrailerVideoId: String?,
    val ingestEndpoints: IngestEndpoints?,
)
