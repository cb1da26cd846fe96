package net.zenbenia.api.upload

import android.util.Log
import java.io.Closeable
import java.io.IOException
import net.zenbenia.api.upload.model.UploadEvent

/**
 * Completed, Cancelled and Failed end an upload; observeUpload completes after any of them.
 */
private fun UploadEvent.isTerminal() = this is UploadEvent.Completed || this is UploadEvent.Cancelled || this is UploadEvent.Failed

/**
 * A null receiver is a no-op, and only IOException is swallowed.
 */
private fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (exception: IOException) {
        // Ignore exceptions when closing the file stream
        Log.w("DefaultVideoUploader", "could not close file stream: ${exception.message}")
    }
}
