/*
 * Loads one video by library and id and maps it to a domain Video.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.Video

internal suspend fun DefaultVideoRepository.getVideoOf(libraryId: Long, videoId: String): Video = videosApi.videoGetVideo(libraryId, videoId).toDomain()
