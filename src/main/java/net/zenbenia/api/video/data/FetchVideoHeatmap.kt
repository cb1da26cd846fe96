/*
 * Returns a video's heatmap, or an empty map when the response carries none.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi

internal fun fetchVideoHeatmap(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
): Map<String, Int> = videosApi.videoGetVideoHeatmap(libraryId, videoId).heatmap.orEmpty()
