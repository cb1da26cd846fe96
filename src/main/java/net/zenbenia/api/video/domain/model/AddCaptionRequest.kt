/*
 * Bundles a language code, a label and a captions file string into one value, with no field
 * allowed to be null.
 */
package net.zenbenia.api.video.domain.model

data class AddCaptionRequest(
    val languageCode: String,
    val label: String,
    val captionsFileBase64: String,
)
