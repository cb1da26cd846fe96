package net.zenbenia.api.upload.service

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Mutable controller for a single upload. Used to pause, resume or cancel the upload at any point in time.
 */
class UploadControl {

    private val pausedState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * true when the upload is paused.
     */
    fun isPaused(): Boolean = pausedState.value

    /**
     * Never reset, so cancellation is permanent for this controller.
     */
    private val cancellation: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * true when the upload is cancelled.
     */
    fun isCancelled(): Boolean = cancellation.isCompleted

    /**
     * Pause the upload job (ignored when already cancelled).
     */
    fun pause() {
        if (!isCancelled())
            pausedState.value = true
    }

    /**
     * Unpause the upload job (ignored when already cancelled).
     */
    fun resume() {
        if (!isCancelled())
            pausedState.value = false
    }

    /**
     * Cancel the upload. This is irreversible.
     */
    fun cancel() {
        // Paused is cleared before completing, and pause() and resume() are ignored afterwards, so
        // a cancelled upload never reports being paused.
        pausedState.value = false
        // A second complete has no effect, so calling cancel repeatedly is harmless.
        cancellation.complete(Unit)
    }

    /**
     * Suspends until the upload is cancelled.
     */
    suspend fun awaitCancellation() {
        cancellation.await()
    }
}
