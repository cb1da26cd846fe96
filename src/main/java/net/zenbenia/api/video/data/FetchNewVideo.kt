/*
 * Asks the service to fetch a new video into a library from the domain request, with an optional
 * collection and thumbnail time.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.requireSuccess
import net.zenbenia.api.video.domain.model.FetchVideoRequest

// Fetch endpoint returns a status model; unwrap via requireSuccess().
internal fun fetchNewVideo(
    videosApi: ManageVideosApi,
    libraryId: Long,
    request: FetchVideoRequest,
    collectionId: String?,
    thumbnailTime: Int?,
) {
    // A null collectionId or thumbnailTime is passed to the generated call as is.
    videosApi.videoFetchNewVideo(libraryId, request.toGenerated(), collectionId, thumbnailTime).requireSuccess()
}
