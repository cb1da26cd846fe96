package net.zenbenia.api.video.domain.model

/**
 * Only the fields given change; a null list leaves that list as it is.
 */
data class UpdateVideoRequest(
    val title: String? = null,
    val collectionId: String? = null,
    val chapters: List<Chapter>? = null,
    val moments: List<Moment>? = null,
    val metaTags: List<MetaTag>? = null,
)
