/*
 * Carries one transcoding message that Gson maps from JSON using the SerializedName keys.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null.
 */
data class TranscodingMessageModel (

    @SerializedName("timeStamp")
    val timeStamp: kotlin.String? = null,

    @SerializedName("level")
    val level: Severity? = null,

    @SerializedName("issueCode")
    val issueCode: IssueCodes? = null,

    @SerializedName("message")
    val message: kotlin.String? = null,

    @SerializedName("value")
    val value: kotlin.String? = null

)
