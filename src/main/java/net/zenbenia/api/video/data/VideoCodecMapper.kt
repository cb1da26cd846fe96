/*
 * Maps a domain codec to the generated enum entry with the same value.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.VideoCodec
import org.openapitools.client.models.EncoderOutputCodec

/**
 * first throws NoSuchElementException when no entry matches.
 */
internal fun VideoCodec.toGenerated(): EncoderOutputCodec =
    EncoderOutputCodec.entries.first { it.value == value }
