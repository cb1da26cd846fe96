/*
 * Holds the playback settings for a live stream as one immutable value that Gson builds from JSON,
 * matching each property to the key named in its @SerializedName annotation. Every property is
 * nullable and defaults to null, so a key that is missing from the payload, or sent as JSON null,
 * leaves that property null instead of failing. The nested liveStream object is read into a
 * LiveStreamModel, and all other values are plain strings, integers or booleans.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy compare or copy every constructor property. The class
 * does no checking, so numbers such as drmVersion or captionsFontSize and the playbackSpeeds
 * string are kept exactly as received. For example, parsing {"enableDRM":true} gives enableDRM =
 * true and leaves every other property null.
 */
data class LiveStreamPlayDataModel (

    @SerializedName("liveStream")
    val liveStream: LiveStreamModel? = null,

    @SerializedName("libraryName")
    val libraryName: kotlin.String? = null,

    @SerializedName("captionsPath")
    val captionsPath: kotlin.String? = null,

    @SerializedName("seekPath")
    val seekPath: kotlin.String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: kotlin.String? = null,

    @SerializedName("fallbackUrl")
    val fallbackUrl: kotlin.String? = null,

    @SerializedName("videoPlaylistUrl")
    val videoPlaylistUrl: kotlin.String? = null,

    @SerializedName("originalUrl")
    val originalUrl: kotlin.String? = null,

    @SerializedName("previewUrl")
    val previewUrl: kotlin.String? = null,

    @SerializedName("controls")
    val controls: kotlin.String? = null,

    @SerializedName("enableDRM")
    val enableDRM: kotlin.Boolean? = null,

    @SerializedName("drmVersion")
    val drmVersion: kotlin.Int? = null,

    @SerializedName("playerKeyColor")
    val playerKeyColor: kotlin.String? = null,

    @SerializedName("vastTagUrl")
    val vastTagUrl: kotlin.String? = null,

    @SerializedName("viAiPublisherId")
    val viAiPublisherId: kotlin.String? = null,

    @SerializedName("captionsFontSize")
    val captionsFontSize: kotlin.Int? = null,

    @SerializedName("captionsFontColor")
    val captionsFontColor: kotlin.String? = null,

    @SerializedName("captionsBackground")
    val captionsBackground: kotlin.String? = null,

    @SerializedName("uiLanguage")
    val uiLanguage: kotlin.String? = null,

    @SerializedName("allowEarlyPlay")
    val allowEarlyPlay: kotlin.Boolean? = null,

    @SerializedName("tokenAuthEnabled")
    val tokenAuthEnabled: kotlin.Boolean? = null,

    @SerializedName("enableMP4Fallback")
    val enableMP4Fallback: kotlin.Boolean? = null,

    @SerializedName("showHeatmap")
    val showHeatmap: kotlin.Boolean? = null,

    @SerializedName("fontFamily")
    val fontFamily: kotlin.String? = null,

    @SerializedName("playbackSpeeds")
    val playbackSpeeds: kotlin.String? = null,

    @SerializedName("widevineMinClientSecurityLevel")
    val widevineMinClientSecurityLevel: kotlin.Int? = null,

    @SerializedName("zoneTier")
    val zoneTier: kotlin.Int? = null,

    @SerializedName("rememberPlayerPosition")
    val rememberPlayerPosition: kotlin.Boolean? = null,

    @SerializedName("enableCompactControls")
    val enableCompactControls: kotlin.Boolean? = null

)
