/*
 * Models an oEmbed-style response, where SerializedName maps the JSON's snake_case keys onto
 * camelCase Kotlin properties.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are nullable and default to null, so a key missing from the JSON leaves its
 * property null.
 */
data class VideoOEmbedModel (
    @SerializedName("version")
    val version: kotlin.String? = null,
    @SerializedName("title")
    val title: kotlin.String? = null,
    @SerializedName("type")
    val type: kotlin.String? = null,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: kotlin.String? = null,
    @SerializedName("width")
    val width: kotlin.Int? = null,
    @SerializedName("height")
    val height: kotlin.Int? = null,
    @SerializedName("html")
    val html: kotlin.String? = null,
    @SerializedName("provider_name")
    val providerName: kotlin.String? = null,
    @SerializedName("provider_url")
    val providerUrl: kotlin.String? = null
)
