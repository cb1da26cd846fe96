/*
 * Points a stream's thumbnail at an existing image URL through a POST to a URL built by
 * setThumbnailRequestUrl, and returns nothing.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.http.postExpectingSuccess

suspend fun DefaultLiveStreamRepository.setLiveStreamThumbnail(
    libraryId: Long,
    streamId: String,
    thumbnailUrl: String,
) {
    inBackground { liveStreamsApi.postExpectingSuccess(setThumbnailRequestUrl(liveStreamsApi.baseUrl, libraryId, streamId, thumbnailUrl), msg = "Failed to set thumbnail") }
}
