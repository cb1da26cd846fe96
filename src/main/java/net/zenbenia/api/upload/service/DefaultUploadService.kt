/*
 * Uploads a video file in a single HTTP PUT and reports it as a flow of UploadEvent. Two
 * coroutines share the channelFlow. One sends the request and pushes Progress while bytes go out,
 * then sends Completed or Failed according to the status. The other waits for the control's
 * cancellation, stops the first coroutine and sends Cancelled. Any exception thrown inside the
 * flow becomes a Failed event.
 */
package net.zenbenia.api.upload.service

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import net.zenbenia.api.BuildConfig
import net.zenbenia.api.error.BunnyError
import net.zenbenia.api.error.toBunnyError
import net.zenbenia.api.upload.model.FileInfo
import net.zenbenia.api.upload.model.PauseState
import net.zenbenia.api.upload.model.StreamContent
import net.zenbenia.api.upload.model.UploadEvent

/**
 * Sends the whole file in one PUT to the video. It cannot pause, so Progress says Unsupported; a
 * cancel stops the request and ends with Cancelled.
 */
class DefaultUploadService(
    private val accessKey: String,
    private val baseUrl: String = BuildConfig.BASE_API,
) : UploadService {

    /**
     * One client per service instance, reused by every upload it starts.
     */
    private val client = HttpClient(OkHttp)

    override val supportsResuming: Boolean = false

    override fun upload(libraryId: Long, videoId: String, fileInfo: FileInfo, control: UploadControl): Flow<UploadEvent> = channelFlow {
        val upload = launch {
            // Holds the last percent sent; starting at -1 lets the first reading through, even 0,
            // and equal readings after it are dropped.
            var percent = -1
            val response = client.put("$baseUrl/library/$libraryId/videos/$videoId") {
                header("AccessKey", accessKey)
                setBody(StreamContent(fileInfo.inputStream, fileInfo.size))
                // Ktor may not know the body length, so total can be null; the file's size stands
                // in then.
                onUpload { sent, total ->
                    val now = percentOf(sent, total ?: fileInfo.size)
                    if (now != percent) {
                        percent = now
                        send(UploadEvent.Progress(now, videoId, PauseState.Unsupported))
                    }
                }
            }
            send(
                if (response.status.isSuccess()) UploadEvent.Completed(videoId)
                else UploadEvent.Failed(BunnyError(response.bodyAsText(), response.status.value), videoId),
            )
        }
        val cancelWatch = launch {
            control.awaitCancellation()
            upload.cancelAndJoin()
            send(UploadEvent.Cancelled(videoId))
        }
        upload.join()
        // The watcher is left running only when a cancel was asked for, so it can send Cancelled;
        // otherwise it is stopped here, since channelFlow ends only once every child coroutine
        // has.
        if (!control.isCancelled()) cancelWatch.cancel()
    }.catch { emit(UploadEvent.Failed(it.toBunnyError(), videoId)) }
}
