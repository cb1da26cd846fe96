package net.zenbenia.api.livestream.domain.model

/**
 * What a player needs to play a live stream, as the server describes it.
 */
data class LiveStreamPlayData(
    val liveStream: LiveStream?,
    val libraryName: String?,
    val captionsPath: String?,
    val seekPath: String?,
    val thumbnailUrl: String?,
    val fallbackUrl: String?,
    val videoPlaylistUrl: String?,
    val originalUrl: String?,
    val previewUrl: String?,
    val controls: String?,
    val enableDRM: Boolean?,
    val drmVersion: Int?,
    val playerKeyColor: String?,
    val vastTagUrl: String?,
    val viAiPublisherId: String?,
    val captionsFontSize: Int?,
    val captionsFontColor: String?,
    val captionsBackground: String?,
    val uiLanguage: String?,
    val allowEarlyPlay: Boolean?,
    val tokenAuthEnabled: Boolean?,
    val enableMP4Fallback: Boolean?,
    val showHeatmap: Boolean?,
    val fontFamily: String?,
    val playbackSpeeds: String?,
    val widevineMinClientSecurityLevel: Int?,
    val zoneTier: Int?,
    val rememberPlayerPosition: Boolean?,
    val enableCompactControls: Boolean?,
)
