/*
 * Stops a stream through the API and returns the response mapped to a LiveStream.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStream

suspend fun DefaultLiveStreamRepository.stopLiveStream(libraryId: Long, streamId: String): LiveStream =
    inBackground { liveStreamsApi.liveStreamStopStream(libraryId, streamId).toDomain() }
