package net.zenbenia.api.video.domain.model

/**
 * An output codec, with the number the server knows it by.
 */
enum class VideoCodec(val value: Int) {
    X264(0),
    VP9(1),
    HEVC(2),
    AV1(3),
}
