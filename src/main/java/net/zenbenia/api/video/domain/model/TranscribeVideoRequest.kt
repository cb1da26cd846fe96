package net.zenbenia.api.video.domain.model

/**
 * The languages to transcribe into, and what else to generate from the transcript.
 */
data class TranscribeVideoRequest(
    val targetLanguages: List<String>? = null,
    val sourceLanguage: String? = null,
    val generateTitle: Boolean? = null,
    val generateDescription: Boolean? = null,
    val generateChapters: Boolean? = null,
    val generateMoments: Boolean? = null,
)
