package net.zenbenia.api.upload.model

/**
 * Carried in every UploadEvent.Progress as the current outcome of pause requests.
 */
sealed class PauseState {
    /**
     * Pause and Resume is not available with the current implementation
     */
    object Unsupported : PauseState()

    /**
     * The uploaded could be paused.
     */
    object Paused : PauseState()

    /**
     * Uploading is still in progress.
     */
    object Uploading : PauseState()
}
