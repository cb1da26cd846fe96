/*
 * Uploads a file in chunks with the tus-java-client library and reports progress as a flow of
 * UploadEvent. Each call builds its own client with signed headers and an in-memory URL store,
 * creates the upload, then loops. Each pass checks the control for a cancel, then for a pause,
 * then sends one chunk and reports the new offset. Blocking calls run on Dispatchers.IO, and any
 * exception becomes Failed.
 */
package net.zenbenia.api.upload.service

import io.tus.java.client.TusClient
import io.tus.java.client.TusURLMemoryStore
import io.tus.java.client.TusUpload
import io.tus.java.client.TusUploader
import java.net.URL
import java.net.URLConnection
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.zenbenia.api.BuildConfig
import net.zenbenia.api.error.toBunnyError
import net.zenbenia.api.upload.model.FileInfo
import net.zenbenia.api.upload.model.PauseState
import net.zenbenia.api.upload.model.UploadEvent

/**
 * Resumable upload over the TUS protocol, one chunk a request. A pause takes effect at the next
 * chunk boundary and reports Paused; resume asks the server for its offset and goes on from there.
 */
class TusUploadService(
    private val accessKey: String,
    private val endpoint: String = BuildConfig.TUS_UPLOAD_ENDPOINT,
) : UploadService {

    override val supportsResuming: Boolean = true

    override fun upload(libraryId: Long, videoId: String, fileInfo: FileInfo, control: UploadControl): Flow<UploadEvent> = flow {
        val client = TusClient().apply {
            uploadCreationURL = URL(endpoint)
            enableResuming(TusURLMemoryStore())
            headers = signedHeaders(libraryId, videoId)
        }
        val upload = TusUpload().apply {
            inputStream = fileInfo.inputStream
            size = fileInfo.size
            // Key under which the memory store keeps the upload URL; resumeUpload looks the URL up
            // again by this same value.
            fingerprint = "$libraryId/$videoId"
            metadata = mapOf(
                "filetype" to (URLConnection.guessContentTypeFromName(fileInfo.fileName) ?: "application/octet-stream"),
                "title" to fileInfo.fileName,
            )
        }
        var uploader = client.createUpload(upload).chunked()
        // Stays true from the pause until the resume, so Paused is emitted once rather than on
        // every poll.
        var paused = false
        while (true) {
            if (control.isCancelled()) {
                uploader.finish(false)
                emit(UploadEvent.Cancelled(videoId))
                return@flow
            }
            if (control.isPaused()) {
                if (!paused) {
                    // finish(false) closes the current request but leaves the input stream open,
                    // which a resumed uploader still reads from.
                    uploader.finish(false)
                    paused = true
                    emit(UploadEvent.Progress(percentOf(uploader.offset, upload.size), videoId, PauseState.Paused))
                }
                delay(PAUSE_POLL_MILLIS)
                continue
            }
            if (paused) {
                uploader = client.resumeUpload(upload).chunked()
                paused = false
                emit(UploadEvent.Progress(percentOf(uploader.offset, upload.size), videoId, PauseState.Uploading))
            }
            // -1 means no bytes were left to read. With 1 MiB chunks, a 2.5 MiB file goes out in
            // three calls, and the fourth call returns -1.
            if (uploader.uploadChunk() == -1) break
            emit(UploadEvent.Progress(percentOf(uploader.offset, upload.size), videoId, PauseState.Uploading))
        }
        uploader.finish(false)
        emit(UploadEvent.Completed(videoId))
    }.flowOn(Dispatchers.IO).catch { emit(UploadEvent.Failed(it.toBunnyError(), videoId)) }

    /** The platform's TUS headers: a SHA-256 signature of library, key, expiry and video. */
    private fun signedHeaders(libraryId: Long, videoId: String): Map<String, String> {
        // Unix seconds one hour ahead, computed once per upload when the client is built.
        val expire = System.currentTimeMillis() / 1000 + SIGNATURE_LIFETIME_SECONDS
        // The four values are joined with no separator; each digest byte gives two lowercase hex
        // digits, 64 in all.
        val signature = MessageDigest.getInstance("SHA-256")
            .digest("$libraryId$accessKey$expire$videoId".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return mapOf(
            "AuthorizationSignature" to signature,
            "AuthorizationExpire" to expire.toString(),
            "VideoId" to videoId,
            "LibraryId" to libraryId.toString(),
        )
    }

    /** Each chunk goes as a request of its own, so a pause never leaves bytes unsent. */
    private fun TusUploader.chunked() = apply {
        chunkSize = CHUNK_SIZE
        requestPayloadSize = CHUNK_SIZE
    }

    private companion object {
        /**
         * 1 MiB, that is 1,048,576 bytes: both the buffer size and the most bytes one request
         * carries.
         */
        const val CHUNK_SIZE = 1024 * 1024
        const val PAUSE_POLL_MILLIS = 50L
        const val SIGNATURE_LIFETIME_SECONDS = 3600L
    }
}
