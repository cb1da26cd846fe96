/*
 * Fetches view statistics for a library and maps them to a domain VideoStatistics; a null date
 * bound or null videoId is passed on as null.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.VideoStatistics

internal suspend fun DefaultVideoRepository.fetchVideoStatisticsOf(
    libraryId: Long,
    dateFrom: String?,
    dateTo: String?,
    hourly: Boolean,
    videoId: String?,
): VideoStatistics = videosApi.videoGetVideoStatistics(libraryId, dateFrom, dateTo, hourly, videoId).toDomain()
