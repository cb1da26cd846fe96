/*
 * The body of a smart-generation request: Gson writes each field under the key in its
 * SerializedName annotation, and a field left null is omitted.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class SmartGenerateModel (
    @SerializedName("generateTitle")
    val generateTitle: kotlin.Boolean? = null,
    @SerializedName("generateDescription")
    val generateDescription: kotlin.Boolean? = null,
    @SerializedName("generateChapters")
    val generateChapters: kotlin.Boolean? = null,
    @SerializedName("generateMoments")
    val generateMoments: kotlin.Boolean? = null,
    @SerializedName("sourceLanguage")
    val sourceLanguage: kotlin.String? = null
)
