package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.requireSuccess

// Delete endpoint returns a status model; unwrap via requireSuccess().
internal fun deleteVideo(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
) {
    // Returns nothing; the only outcome is the requireSuccess() check on the status.
    videosApi.videoDeleteVideo(libraryId, videoId).requireSuccess()
}
