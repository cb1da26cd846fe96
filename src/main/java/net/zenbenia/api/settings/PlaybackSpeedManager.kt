package net.zenbenia.api.settings

/**
 * Reads the playback speeds a library offers.
 */
class PlaybackSpeedManager {

    /**
     * "0.5, 1,x,2" gives [0.5, 1.0, 2.0] in the given order, skipping what is not a number; when
     * nothing is left, normal speed alone.
     */
    fun parsePlaybackSpeeds(speeds: String?): List<Float> =
        speeds.orEmpty().split(',').mapNotNull { it.trim().toFloatOrNull() }.ifEmpty { listOf(NORMAL_SPEED) }

    companion object {
        const val NORMAL_SPEED = 1f
    }
}
