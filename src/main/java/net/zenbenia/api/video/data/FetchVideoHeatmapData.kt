/*
 * Requests a video's heatmap data with a token and an optional expiry, and maps the response to
 * VideoPlayData.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.video.domain.model.VideoPlayData

/**
 * The result has the same domain type that fetchVideoPlayData returns.
 */
internal fun fetchVideoHeatmapData(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
    token: String,
    expires: Long?,
): VideoPlayData = videosApi.videoGetVideoHeatmapData(libraryId, videoId, token, expires).toDomain()
