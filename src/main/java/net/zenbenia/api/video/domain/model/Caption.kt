/*
 * Groups a language code, a label and an integer version, each of which may be null, with equality
 * by all three.
 */
package net.zenbenia.api.video.domain.model

data class Caption(
    val languageCode: String?,
    val label: String?,
    val version: Int?,
)
