/*
 * Asks the API to re-encode a video with a chosen codec, converting the domain VideoCodec to its
 * generated form, and maps the result to a Video.
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.video.domain.model.Video
import net.zenbenia.api.video.domain.model.VideoCodec

internal suspend fun DefaultVideoRepository.reencodeUsingCodecOf(
    libraryId: Long,
    videoId: String,
    codec: VideoCodec,
): Video =
    videosApi.videoReencodeUsingCodec(libraryId, videoId, codec.toGenerated()).toDomain()
