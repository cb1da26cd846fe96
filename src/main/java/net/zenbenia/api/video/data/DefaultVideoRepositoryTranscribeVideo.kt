/*
 * Maps the transcription request to the generated model and sends it for the video, passing force
 * through and the response to requireSuccess.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.TranscribeVideoRequest

internal suspend fun DefaultVideoRepository.transcribeVideo(libraryId: Long, videoId: String, force: Boolean, request: TranscribeVideoRequest) {
    videosApi.videoTranscribeVideo(libraryId, videoId, force, request.toGenerated()).requireSuccess()
}
