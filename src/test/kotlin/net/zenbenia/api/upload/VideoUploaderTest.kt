/*
 * Runs DefaultVideoUploader end to end against a StubServer for library 11. Each test has a 3 MiB
 * + 17 byte random file named holiday.mp4, starts or continues an upload of it by Uri, and then
 * collects observeUpload until the flow ends. The upload goes through either DefaultUploadService
 * at the stub's base URL or TusUploadService at its TUS endpoint. The tests check the order of
 * events (Started first, a single terminal event last), the bytes and title the stub received,
 * pausing and resuming, and that the file is closed afterwards.
 */
package net.zenbenia.api.upload

import android.net.Uri
import java.io.File
import java.nio.file.Files
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.stub.StubServer
import net.zenbenia.api.upload.model.PauseState
import net.zenbenia.api.upload.model.UploadEvent
import net.zenbenia.api.upload.service.DefaultUploadService
import net.zenbenia.api.upload.service.TusUploadService
import net.zenbenia.api.upload.service.UploadControl
import net.zenbenia.api.upload.service.UploadService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.models.CreateVideoModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoUploaderTest {

    private val stub = StubServer(LIBRARY, KEY).start()
    private val videosApi = ManageVideosApi(KEY, stub.baseUrl)
    /**
     * Seed 7 gives the same bytes on every run. 3 * 1024 * 1024 + 17 = 3,145,745 bytes is not a
     * multiple of any power of two, so an upload sent in power-of-two chunks ends on a short
     * chunk.
     */
    private val bytes = Random(7).nextBytes(3 * 1024 * 1024 + 17)
    private val file = File(Files.createTempDirectory("upload").toFile(), "holiday.mp4").apply { writeBytes(bytes); deleteOnExit() }

    @After
    fun stop() = stub.close()

    private fun uploader(service: UploadService = DefaultUploadService(KEY, stub.baseUrl)) =
        DefaultVideoUploader(RuntimeEnvironment.getApplication(), videosApi, service)

    /**
     * toList returns only once the flow completes, so this helper needs the uploader to end the
     * flow after its last event. The 60 second timeout turns a hang into a failure, and the !!
     * fails on an unknown upload id.
     */
    private fun events(uploader: VideoUploader, uploadId: String) =
        runBlocking { withTimeout(60_000) { uploader.observeUpload(uploadId)!!.toList() } }

    /** Whether this process still holds the file open. */
    private fun fileIsOpen() = File("/proc/self/fd").listFiles()!!.any { runCatching { Files.readSymbolicLink(it.toPath()) }.getOrNull() == file.toPath() }

    @Test
    fun startUploadCreatesTheVideoAndUploadsTheFile() {
        val uploader = uploader()
        val uploadId = uploader.startUpload(LIBRARY, Uri.fromFile(file))
        val events = events(uploader, uploadId)

        val videoId = (events.first() as UploadEvent.Started).videoId
        val progress = events.filterIsInstance<UploadEvent.Progress>()
        assertEquals(100, progress.last().percentage)
        // The non-resumable service is expected to report PauseState.Unsupported on every progress
        // event.
        assertTrue(progress.all { it.pauseState == PauseState.Unsupported })
        assertEquals(UploadEvent.Completed(videoId), events.last())
        assertEquals("holiday.mp4", videosApi.videoGetVideo(LIBRARY, videoId).title)
        assertArrayEquals(bytes, stub.originalBytes(videoId))
        // Observing a finished upload again must give back the same full list of events.
        assertEquals(events, events(uploader, uploadId))
        assertFalse(fileIsOpen())
    }

    @Test
    fun continueUploadFillsTheExistingVideo() {
        val videoId = videosApi.videoCreateVideo(LIBRARY, CreateVideoModel("Existing")).guid!!
        val uploader = uploader()
        val events = events(uploader, uploader.continueUpload(LIBRARY, videoId, Uri.fromFile(file)))

        assertEquals(UploadEvent.Completed(videoId), events.last())
        // A single video in the stub shows that continueUpload filled the existing video and
        // created no new one.
        assertEquals(1, stub.videoCount())
        assertArrayEquals(bytes, stub.originalBytes(videoId))
    }

    @Test
    fun pauseAndResumeWithTheResumableService() = runBlocking {
        val uploader = uploader(TusUploadService(KEY, stub.tusEndpoint))
        val uploadId = uploader.startUpload(LIBRARY, Uri.fromFile(file))
        // The upload is paused right after it starts, and the flow then has to show a progress
        // event with PauseState.Paused.
        uploader.pauseUpload(uploadId)
        val flow = uploader.observeUpload(uploadId)!!

        val paused = withTimeout(30_000) { flow.first { it is UploadEvent.Progress && it.pauseState == PauseState.Paused } }
        val videoId = (paused as UploadEvent.Progress).videoId
        // While paused, the stub's byte count for the video must not grow over 300 ms, which means
        // no further PATCH is sent.
        val held = stub.originalBytes(videoId)!!.size
        delay(300)
        assertEquals(held, stub.originalBytes(videoId)!!.size)

        uploader.resumeUpload(uploadId)
        // toList collects the flow again. dropWhile needs the paused event in this new list, so
        // the flow must replay events it sent earlier; afterPause[0] is that paused event and
        // afterPause[1] is the first event after resuming.
        val events = withTimeout(60_000) { flow.toList() }
        val afterPause = events.dropWhile { it != paused }.filterIsInstance<UploadEvent.Progress>()
        assertEquals(PauseState.Uploading, afterPause[1].pauseState)
        assertEquals(100, afterPause.last().percentage)
        assertEquals(UploadEvent.Completed(videoId), events.last())
        assertArrayEquals(bytes, stub.originalBytes(videoId))
        // The stub takes the title from the TUS Upload-Metadata only when the last PATCH completes
        // the upload length, so this assertion checks that the metadata reached the stub.
        assertEquals("holiday.mp4", videosApi.videoGetVideo(LIBRARY, videoId).title)
    }

    @Test
    fun cancelUploadEndsWithCancelled() {
        for (service in listOf(DefaultUploadService(KEY, stub.baseUrl), TusUploadService(KEY, stub.tusEndpoint))) {
            val uploader = uploader(service)
            val uploadId = uploader.startUpload(LIBRARY, Uri.fromFile(file))
            // Cancels straight after starting, once for each service in turn.
            uploader.cancelUpload(uploadId)
            val events = events(uploader, uploadId)

            assertEquals(UploadEvent.Cancelled((events.first() as UploadEvent.Started).videoId), events.last())
            // There must be exactly one terminal event, and it must be Cancelled with the video id
            // from Started.
            assertEquals(1, events.count { it is UploadEvent.Cancelled || it is UploadEvent.Completed })
        }
    }

    @Test
    fun failuresEndTheUpload() {
        val uploader = uploader()
        val missing = events(uploader, uploader.startUpload(LIBRARY, Uri.fromFile(File(file.parent, "missing.mp4"))))
        // A file that does not exist yields a single Failed event with no video id.
        assertNull((missing.single() as UploadEvent.Failed).videoId)
        assertNull(uploader.observeUpload("unknown"))

        // With the wrong key, the stub rejects the TUS signature with 401. The Failed event still
        // carries the video id given to continueUpload, and the file must be closed after the
        // failure.
        val unsigned = uploader(TusUploadService("wrong-key", stub.tusEndpoint))
        val refused = events(unsigned, unsigned.continueUpload(LIBRARY, "some-video", Uri.fromFile(file)))
        assertEquals("some-video", (refused.last() as UploadEvent.Failed).videoId)
        assertFalse(fileIsOpen())
    }

    @Test
    fun pauseAndResumeAreIgnoredAfterCancel() {
        // Once cancelled, UploadControl ignores pause and resume: the later pause leaves it
        // unpaused, and resume leaves it cancelled.
        val control = UploadControl()
        control.pause()
        control.cancel()
        control.pause()
        assertFalse(control.isPaused())
        control.resume()
        assertTrue(control.isCancelled())
    }

    private companion object {
        const val LIBRARY = 11L
        const val KEY = "upload-key"
    }
}
