package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.requireSuccess

// Caption delete endpoint returns a status model; unwrap via requireSuccess().
internal fun deleteCaption(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
    languageCode: String,
) {
    // The language code picks which caption track to delete; it is not checked here.
    videosApi.videoDeleteCaption(libraryId, videoId, languageCode).requireSuccess()
}
