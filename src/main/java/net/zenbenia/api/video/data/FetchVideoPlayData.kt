/*
 * Requests a video's play data with a token and an optional expiry, and maps the generated
 * response to VideoPlayData.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.video.domain.model.VideoPlayData

internal fun fetchVideoPlayData(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
    token: String,
    expires: Long?,
): VideoPlayData = videosApi.videoGetVideoPlayData(libraryId, videoId, token, expires).toDomain()
