/*
 * Holds a required URL plus a header map and title that both default to null when left out.
 */
package net.zenbenia.api.video.domain.model

data class FetchVideoRequest(
    val url: String,
    val headers: Map<String, String>? = null,
    val title: String? = null,
)
