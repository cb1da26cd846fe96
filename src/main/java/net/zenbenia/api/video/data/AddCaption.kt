package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.AddCaptionRequest

// Caption add endpoint returns a status model; unwrap via requireSuccess().
internal fun addCaption(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
    request: AddCaptionRequest,
) {
    // languageCode is passed as its own argument, while the rest of the request goes through
    // toGenerated().
    videosApi
        .videoAddCaption(libraryId, videoId, request.languageCode, request.toGenerated())
        .requireSuccess()
}
