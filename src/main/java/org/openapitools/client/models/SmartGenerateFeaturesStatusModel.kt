package org.openapitools.client.models

import com.google.gson.annotations.SerializedName
import net.zenbenia.api.model.SmartGenerateStatus

/**
 * The state of each feature that smart generation can produce.
 */
data class SmartGenerateFeaturesStatusModel (
    @SerializedName("title")
    val title: SmartGenerateStatus? = null,
    @SerializedName("description")
    val description: SmartGenerateStatus? = null,
    @SerializedName("chapters")
    val chapters: SmartGenerateStatus? = null,
    @SerializedName("moments")
    val moments: SmartGenerateStatus? = null
)
