/*
 * Holds a required title, while the collection id and thumbnail time default to null when left
 * out.
 */
package net.zenbenia.api.video.domain.model

data class CreateVideoRequest(
    val title: String,
    val collectionId: String? = null,
    val thumbnailTime: Int? = null,
)
