/*
 * Requests a re-encode of a video without a codec choice and maps the result to a Video.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.Video

internal suspend fun DefaultVideoRepository.reencodeVideoOf(libraryId: Long, videoId: String): Video =
    videosApi.videoReencodeVideo(libraryId, videoId).toDomain()
