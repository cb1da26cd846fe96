package net.zenbenia.api.livestream.domain.model

import org.openapitools.client.models.RtmpOutput

/**
 * The settings of a stream, for both create and update; null leaves a setting out.
 */
data class LiveStreamCreateRequest(
    val title: String? = null,
    val description: String? = null,
    val collectionId: String? = null,
    val dvrEnabled: Boolean? = null,
    val dvrWindowSeconds: Int? = null,
    val recordVod: Boolean? = null,
    val scheduledStartTime: String? = null,
    val scheduledEndTime: String? = null,
    val isPublic: Boolean? = null,
    val enableCountdown: Boolean? = null,
    val rtmpOutputs: List<RtmpOutput>? = null,
    val preStreamTrailerVideoId: String? = null,
)
