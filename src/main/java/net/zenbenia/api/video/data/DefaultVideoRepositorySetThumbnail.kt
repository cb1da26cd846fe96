/*
 * Sets a video's thumbnail from a remote URL by POSTing that URL as a query parameter of the
 * thumbnail path.
 */
package net.zenbenia.api.video.data

import java.net.URLEncoder
import net.zenbenia.api.http.postExpectingSuccess

internal suspend fun DefaultVideoRepository.setThumbnail(libraryId: Long, videoId: String, thumbnailUrl: String) {
    // Encoding keeps characters such as & or ? in the URL from splitting the query string.
    videosApi.postExpectingSuccess(
        path = "${videosApi.baseUrl}/library/$libraryId/videos/$videoId/thumbnail?" +
                "thumbnailUrl=${URLEncoder.encode(thumbnailUrl, Charsets.UTF_8.name())}",
        msg = "Failed to set the thumbnail"
    )
}
