/*
 * Sends a local file as the video's thumbnail body, unlike setThumbnail's URL, and passes the
 * response to requireSuccess.
 */
package net.zenbenia.api.video.data

import java.io.File
import net.zenbenia.api.error.requireSuccess

internal suspend fun DefaultVideoRepository.uploadThumbnail(libraryId: Long, videoId: String, thumbnailFile: File) {
    videosApi.videoSetThumbnail(libraryId, videoId, body = thumbnailFile).requireSuccess()
}
