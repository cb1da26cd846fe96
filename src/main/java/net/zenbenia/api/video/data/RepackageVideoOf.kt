/*
 * Asks the API to repackage a video, keeping or dropping the original files as requested, and maps
 * the result to a Video.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.Video

internal suspend fun DefaultVideoRepository.repackageVideoOf(
    libraryId: Long,
    videoId: String,
    keepOriginalFiles: Boolean,
): Video =
    videosApi.videoRepackage(libraryId, videoId, keepOriginalFiles).toDomain()
