/*
 * Maps the update request to the generated client model, sends it for the video, and passes the
 * response to requireSuccess.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.UpdateVideoRequest

internal suspend fun DefaultVideoRepository.updateVideo(libraryId: Long, videoId: String, request: UpdateVideoRequest) {
    videosApi.videoUpdateVideo(libraryId, videoId, request.toGenerated()).requireSuccess()
}
