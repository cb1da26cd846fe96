/*
 * Sends edits to an existing stream by reusing the create request, converted with toUpdateDto, and
 * discards any response.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStreamCreateRequest

suspend fun DefaultLiveStreamRepository.updateLiveStream(
    libraryId: Long,
    streamId: String,
    request: LiveStreamCreateRequest,
) {
    inBackground { liveStreamsApi.liveStreamUpdate(libraryId, streamId, request.toUpdateDto()) }
}
