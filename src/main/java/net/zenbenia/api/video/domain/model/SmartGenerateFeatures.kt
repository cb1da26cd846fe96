package net.zenbenia.api.video.domain.model

import net.zenbenia.api.model.SmartGenerateStatus

/**
 * The state of each feature that smart generation can produce; null when not requested.
 */
data class SmartGenerateFeatures(
    val title: SmartGenerateStatus?,
    val description: SmartGenerateStatus?,
    val chapters: SmartGenerateStatus?,
    val moments: SmartGenerateStatus?,
)
