package net.zenbenia.api.upload

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import net.zenbenia.api.upload.model.UploadEvent

/**
 * The String returned by startUpload and continueUpload is the uploadId passed to the other calls.
 * The outcome of a pause is reported only through UploadEvent.Progress, never returned.
 */
interface VideoUploader {

    /**
     * Create file meta data and start file upload. Provides [UploadEvent]s via [observeUpload]
     */
    fun startUpload(
        libraryId: Long,
        videoUri: Uri,
    ): String

    /**
     * Continue the file upload for an existing video. Provides [UploadEvent]s via [observeUpload]
     */
    fun continueUpload(
        libraryId: Long,
        videoId: String,
        videoUri: Uri,
    ): String

    /**
     * Observe the upload progressing. Completes in a terminal state.
     */
    fun observeUpload(uploadId: String): Flow<UploadEvent>?

    /**
     * Attempt to pause the upload. This function gives no guarantee that the upload will pause
     * immediately. The result is communicated as [PauseState.Paused], [PauseState.Uploading] or
     * [PauseState.Unsupported] in the [UploadEvent.Progress] event.
     */
    fun pauseUpload(uploadId: String)

    /**
     * Resume the upload if paused. If the upload was never paused, the function has no effect.
     * The function will also have no effect, should the Uploader not support pause and resume.
     */
    fun resumeUpload(uploadId: String)

    /**
     * A cancelled upload ends with UploadEvent.Cancelled, one of the terminal events that complete
     * observeUpload.
     */
    fun cancelUpload(uploadId: String)
}
