package net.zenbenia.api.video.domain.model

/**
 * Views and watch time, by date and by country.
 */
data class VideoStatistics(
    val viewsChart: Map<String, Long>,
    val watchTimeChart: Map<String, Long>,
    val countryViewCounts: Map<String, Long>,
    val countryWatchTime: Map<String, Long>,
    val engagementScore: Int,
)
