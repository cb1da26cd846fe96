/*
 * Asks the API to fetch a video again from the source described by a FetchVideoRequest, with
 * optional collection, resolutions, priority and thumbnail time.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.FetchVideoRequest

internal suspend fun DefaultVideoRepository.refetchVideoOf(
    libraryId: Long,
    videoId: String,
    request: FetchVideoRequest,
    collectionId: String?,
    enabledResolutions: List<String>?,
    lowPriority: Boolean,
    thumbnailTime: Int?,
) {
    // Resolutions go out as one comma-joined string, so ["720p","1080p"] becomes "720p,1080p";
    // null and an empty list both send "". The response goes only to requireSuccess, and the
    // function returns Unit.
    videosApi
        .videoFetchVideo(
            libraryId,
            videoId,
            request.toGenerated(),
            collectionId,
            enabledResolutions?.joinToString(",") ?: "",
            lowPriority,
            thumbnailTime,
        ).requireSuccess()
}
