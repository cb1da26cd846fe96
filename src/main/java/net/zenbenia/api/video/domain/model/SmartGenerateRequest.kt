package net.zenbenia.api.video.domain.model

/**
 * Which features to generate, and the language the video is spoken in.
 */
data class SmartGenerateRequest(
    val generateTitle: Boolean? = null,
    val generateDescription: Boolean? = null,
    val generateChapters: Boolean? = null,
    val generateMoments: Boolean? = null,
    val sourceLanguage: String? = null,
)
