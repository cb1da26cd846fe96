/*
 * Maps the smart-generate request to the generated client model, sends it for the video, and
 * passes the response to requireSuccess.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.SmartGenerateRequest

internal suspend fun DefaultVideoRepository.smartGenerate(libraryId: Long, videoId: String, request: SmartGenerateRequest) {
    videosApi.videoSmartGenerate(libraryId, videoId, request.toGenerated()).requireSuccess()
}
