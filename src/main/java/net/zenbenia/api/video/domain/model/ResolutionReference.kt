/*
 * Pairs a resolution string with a path string; either may be null, and equality compares both.
 */
package net.zenbenia.api.video.domain.model

data class ResolutionReference(
    val resolution: String?,
    val path: String?,
)
