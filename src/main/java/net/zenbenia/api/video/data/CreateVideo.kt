/*
 * Creates a video in a library by converting the request to the generated model and mapping the
 * response to a domain Video.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.video.domain.model.CreateVideoRequest
import net.zenbenia.api.video.domain.model.Video

internal fun createVideo(
    videosApi: ManageVideosApi,
    libraryId: Long,
    request: CreateVideoRequest,
): Video = videosApi.videoCreateVideo(libraryId, request.toGenerated()).toDomain()
