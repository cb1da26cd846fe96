/*
 * Pairs a required label with a timestamp in seconds that may be null.
 */
package net.zenbenia.api.video.domain.model

data class Moment(
    val label: String,
    val timestampSeconds: Int?,
)
