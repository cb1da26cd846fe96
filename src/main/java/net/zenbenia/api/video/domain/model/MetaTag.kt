/*
 * Pairs a property with a value, either of which may be null, with equality by both fields.
 */
package net.zenbenia.api.video.domain.model

data class MetaTag(
    val property: String?,
    val value: String?,
)
