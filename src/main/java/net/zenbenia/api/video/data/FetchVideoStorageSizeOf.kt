/*
 * Fetches a video's storage size and passes the envelope's success, message and status code to
 * requireEnvelopeSuccess before returning the envelope unchanged.
 */
package net.zenbenia.api.video.data

import org.openapitools.client.models.StatusModelOfVideoStorageSizeModel

internal suspend fun DefaultVideoRepository.fetchVideoStorageSizeOf(libraryId: Long, videoId: String): StatusModelOfVideoStorageSizeModel = videosApi.videoGetVideoStorageSize(libraryId, videoId).also { requireEnvelopeSuccess(it.success, it.message, it.statusCode) }
