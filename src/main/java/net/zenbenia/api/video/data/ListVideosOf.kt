/*
 * Lists one page of a library's videos and maps the response to a domain VideoList.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.VideoList

/**
 * A null search or collectionId is sent as an empty string, while a null orderBy stays null.
 */
internal suspend fun DefaultVideoRepository.listVideosOf(
    libraryId: Long,
    page: Int,
    itemsPerPage: Int,
    search: String?,
    collectionId: String?,
    orderBy: String?,
): VideoList =
    videosApi.videoList(libraryId, page, itemsPerPage, search ?: "", collectionId ?: "", orderBy).toDomain()
