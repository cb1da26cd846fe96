package net.zenbenia.api.video.domain.model

import net.zenbenia.api.model.VideoPlaybackSource

/**
 * What a player needs to play a video; colours are parsed ARGB values.
 */
data class VideoPlayData(
    val video: Video?,
    val libraryName: String?,
    val captionsPath: String?,
    val seekPath: String?,
    val thumbnailUrl: String?,
    val fallbackUrl: String?,
    val videoPlaylistUrl: String?,
    val originalUrl: String?,
    val previewUrl: String?,
    val controlsJson: String,
    val enableDRM: Boolean,
    val drmVersion: Int,
    val playerKeyColorArgb: Int,
    val vastTagUrl: String?,
    val viAiPublisherId: String?,
    val captionsFontSize: Int,
    val captionsFontColorArgb: Int?,
    val captionsBackgroundArgb: Int?,
    val uiLanguage: String?,
    val allowEarlyPlay: Boolean,
    val tokenAuthEnabled: Boolean,
    val enableMP4Fallback: Boolean,
    val showHeatmap: Boolean,
    val fontFamily: String?,
    val playbackSpeeds: List<Float>,
    val widevineMinClientSecurityLevel: Int?,
    val zoneTier: Int?,
    val isPlayable: Boolean,
    val isPlaylistPlayable: Boolean,
    val preferredPlaybackSource: VideoPlaybackSource?,
    val rememberPlayerPosition: Boolean,
    val customCss: String?,
    val exposeVideoMetadata: Boolean,
    val enableCompactControls: Boolean,
)
