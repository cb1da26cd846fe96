/*
 * Runs each upload as a coroutine that turns the Uri into a FileInfo, gets a video id, streams the
 * file through the upload service and republishes its events into a per-upload replaying flow.
 * That flow is stored under a random upload id. The pause, resume and cancel calls look the id up
 * and forward to the shared UploadControl, so they may be called as soon as the id is returned,
 * even before the coroutine reaches the service. Each upload ends with exactly one terminal event,
 * emitted last after the file stream is closed.
 */
package net.zenbenia.api.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.toBunnyError
import net.zenbenia.api.upload.model.FileInfo
import net.zenbenia.api.upload.model.UploadEvent
import net.zenbenia.api.upload.service.UploadControl
import net.zenbenia.api.upload.service.UploadService
import net.zenbenia.api.video.data.createVideo
import net.zenbenia.api.video.domain.model.CreateVideoRequest

/**
 * Reads the file behind a Uri and hands it to [uploadService]; startUpload first creates the video,
 * titled with the file name. Each upload's events are kept, so observeUpload replays them.
 */
class DefaultVideoUploader(
    private val context: Context,
    private val videosApi: ManageVideosApi,
    private val uploadService: UploadService,
) : VideoUploader {

    private class Upload(val control: UploadControl, val events: MutableSharedFlow<UploadEvent>)

    /**
     * Entries are added per launch and never removed here, so observeUpload keeps working after an
     * upload ends.
     */
    private val uploads = ConcurrentHashMap<String, Upload>()
    /**
     * SupervisorJob keeps one failed upload from cancelling the others, and the IO dispatcher
     * suits the blocking stream and query work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun startUpload(libraryId: Long, videoUri: Uri): String = launchUpload(libraryId, videoUri) { fileInfo ->
        createVideo(videosApi, libraryId, CreateVideoRequest(title = fileInfo.fileName)).guid
    }

    override fun continueUpload(libraryId: Long, videoId: String, videoUri: Uri): String =
        launchUpload(libraryId, videoUri) { videoId }

    /**
     * Returns null for an unknown id. The terminal event is emitted before the predicate returns
     * false, so the flow completes right after it.
     */
    override fun observeUpload(uploadId: String): Flow<UploadEvent>? =
        uploads[uploadId]?.events?.transformWhile { event ->
            emit(event)
            !event.isTerminal()
        }

    override fun pauseUpload(uploadId: String) {
        uploads[uploadId]?.control?.pause()
    }

    override fun resumeUpload(uploadId: String) {
        uploads[uploadId]?.control?.resume()
    }

    override fun cancelUpload(uploadId: String) {
        uploads[uploadId]?.control?.cancel()
    }

    private fun launchUpload(libraryId: Long, videoUri: Uri, videoIdFor: (FileInfo) -> String): String {
        val uploadId = UUID.randomUUID().toString()
        // Unlimited replay means emit never suspends, and a late observer still sees every event
        // from Started on.
        val upload = Upload(UploadControl(), MutableSharedFlow(replay = Channel.UNLIMITED))
        uploads[uploadId] = upload
        scope.launch {
            var fileInfo: FileInfo? = null
            var videoId: String? = null
            val ending = try {
                fileInfo = fileInfoOf(videoUri)
                videoId = videoIdFor(fileInfo)
                upload.events.emit(UploadEvent.Started(uploadId, videoId))
                // Non-terminal events are forwarded as they arrive. first stops collecting at the
                // first terminal event and returns it as ending. If the service flow ends without
                // one, first throws, and that becomes Failed.
                uploadService.upload(libraryId, videoId, fileInfo, upload.control)
                    .onEach { if (!it.isTerminal()) upload.events.emit(it) }
                    .first { it.isTerminal() }
            } catch (exception: Exception) {
                // videoId is still null here if opening the file or getting the id failed.
                UploadEvent.Failed(exception.toBunnyError(), videoId)
            } finally {
                fileInfo?.inputStream.closeQuietly()
            }
            // The stream is closed before the last event, so whoever sees the end finds it closed.
            upload.events.emit(ending)
        }
        return uploadId
    }

    /** Name and size come from the ContentResolver; a file Uri has no columns, so its path gives them. */
    private fun fileInfoOf(uri: Uri): FileInfo {
        val resolver = context.contentResolver
        // The stream is opened before the query, so an unreadable Uri fails here without querying.
        val inputStream = resolver.openInputStream(uri) ?: throw FileNotFoundException("Cannot open $uri")
        val columns = resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A provider that lacks either column throws here, and the caller turns that into
                // Failed.
                cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to
                    cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
            } else null
        }
        val (name, size) = columns ?: (uri.lastPathSegment.orEmpty() to java.io.File(uri.path.orEmpty()).length())
        return FileInfo(name, size, inputStream)
    }
}

/**
 * Started and Progress are the only non-terminal events.
 */
private fun UploadEvent.isTerminal() = this is UploadEvent.Completed || this is UploadEvent.Cancelled || this is UploadEvent.Failed

/**
 * A null receiver does nothing; only IOException is caught and logged.
 */
private fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (exception: IOException) {
        // Ignore exceptions when closing the file stream
        Log.w("DefaultVideoUploader", "could not close file stream: ${exception.message}")
    }
}
