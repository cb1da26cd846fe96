/*
 * Pairs a required title with start and end seconds that may each be null; no ordering between
 * them is enforced.
 */
package net.zenbenia.api.video.domain.model

data class Chapter(
    val title: String,
    val startSeconds: Int?,
    val endSeconds: Int?,
)
