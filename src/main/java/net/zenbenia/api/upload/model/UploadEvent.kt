/*
 * Describes an upload's lifecycle as events that carry the video id. Failed's video id is null
 * when the failure happened before any video id existed.
 */
package net.zenbenia.api.upload.model

import net.zenbenia.api.error.BunnyError

sealed class UploadEvent {
    data class Started(val uploadId: String, val videoId: String) : UploadEvent()
    data class Progress(val percentage: Int, val videoId: String, val pauseState: PauseState) : UploadEvent()
    data class Completed(val videoId: String) : UploadEvent()
    data class Cancelled(val videoId: String) : UploadEvent()
    data class Failed(val error: BunnyError, val videoId: String?) : UploadEvent()
}
