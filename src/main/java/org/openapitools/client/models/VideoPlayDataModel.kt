/*
 * Holds the playback settings for one video as a value object that Gson fills from JSON, matching
 * each key in a SerializedName annotation to the property beside it. The nested video and
 * preferredPlaybackSource values are parsed through their own types. There is no behaviour here,
 * so callers deserialize first and then read the fields. Renaming a property is safe, but changing
 * an annotation string breaks the match with incoming JSON.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName
import net.zenbenia.api.model.VideoPlaybackSource

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key missing from the payload leaves its property null. Nullable Booleans therefore have three
 * states: a response without enableDRM gives null, not false, so callers must decide how to treat
 * an unset flag. As a data class, equality and hashing cover all properties, and copy(enableDRM =
 * true) returns an instance with only that field changed.
 */
data class VideoPlayDataModel (

    @SerializedName("video")
    val video: VideoModel? = null,

    @SerializedName("libraryName")
    val libraryName: String? = null,

    @SerializedName("captionsPath")
    val captionsPath: String? = null,

    @SerializedName("seekPath")
    val seekPath: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("fallbackUrl")
    val fallbackUrl: String? = null,

    @SerializedName("videoPlaylistUrl")
    val videoPlaylistUrl: String? = null,

    @SerializedName("originalUrl")
    val originalUrl: String? = null,

    @SerializedName("previewUrl")
    val previewUrl: String? = null,

    @SerializedName("controls")
    val controls: String? = null,

    @SerializedName("enableDRM")
    val enableDRM: Boolean? = null,

    @SerializedName("drmVersion")
    val drmVersion: Int? = null,

    @SerializedName("playerKeyColor")
    val playerKeyColor: String? = null,

    @SerializedName("vastTagUrl")
    val vastTagUrl: String? = null,

    @SerializedName("viAiPublisherId")
    val viAiPublisherId: String? = null,

    @SerializedName("captionsFontSize")
    val captionsFontSize: Int? = null,

    @SerializedName("captionsFontColor")
    val captionsFontColor: String? = null,

    @SerializedName("captionsBackground")
    val captionsBackground: String? = null,

    @SerializedName("uiLanguage")
    val uiLanguage: String? = null,

    @SerializedName("allowEarlyPlay")
    val allowEarlyPlay: Boolean? = null,

    @SerializedName("tokenAuthEnabled")
    val tokenAuthEnabled: Boolean? = null,

    @SerializedName("enableMP4Fallback")
    val enableMP4Fallback: Boolean? = null,

    @SerializedName("showHeatmap")
    val showHeatmap: Boolean? = null,

    @SerializedName("fontFamily")
    val fontFamily: String? = null,

    @SerializedName("playbackSpeeds")
    val playbackSpeeds: String? = null,

    @SerializedName("widevineMinClientSecurityLevel")
    val widevineMinClientSecurityLevel: Int? = null,

    @SerializedName("zoneTier")
    val zoneTier: Int? = null,

    @SerializedName("isPlayable")
    val isPlayable: Boolean? = null,

    @SerializedName("isPlaylistPlayable")
    val isPlaylistPlayable: Boolean? = null,

    @SerializedName("preferredPlaybackSource")
    val preferredPlaybackSource: VideoPlaybackSource? = null,

    @SerializedName("rememberPlayerPosition")
    val rememberPlayerPosition: Boolean? = null,

    @SerializedName("customCss")
    val customCss: String? = null,

    @SerializedName("exposeVideoMetadata")
    val exposeVideoMetadata: Boolean? = null,

    @SerializedName("enableCompactControls")
    val enableCompactControls: Boolean? = null
) {
}
