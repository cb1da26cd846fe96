/*
 * Uploads raw image bytes as a stream's thumbnail by POSTing them to a path built from the library
 * and stream IDs.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.http.postExpectingSuccess
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun DefaultLiveStreamRepository.uploadLiveStreamThumbnail(
    libraryId: Long,
    streamId: String,
    imageBytes: ByteArray,
    contentType: String,
) {
    inBackground { liveStreamsApi.postExpectingSuccess(
        path = "${liveStreamsApi.baseUrl}/library/$libraryId/live/$streamId/thumbnail",
        body = imageBytes.toRequestBody(contentType.toMediaTypeOrNull()),
        msg = "Failed to upload thumbnail",
    ) }
}
