/*
 * Fetches a video's resolution info and passes its success, message and status code to
 * requireEnvelopeSuccess before returning the generated envelope unchanged.
 */
package net.zenbenia.api.video.data

import org.openapitools.client.models.StatusModelOfVideoResolutionsInfoModel

internal suspend fun DefaultVideoRepository.fetchVideoResolutionsOf(libraryId: Long, videoId: String): StatusModelOfVideoResolutionsInfoModel = videosApi.videoGetVideoResolutions(libraryId, videoId).also { requireEnvelopeSuccess(it.success, it.message, it.statusCode) }
