/*
 * What a calling app does with the library, one line a job, against the stub server on 127.0.0.1.
 * Run by `mvn -q -Pexample test`, under Robolectric because the uploader needs a Context. It asserts
 * nothing: it prints what each call sent and what came back.
 */
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import net.zenbenia.api.api.LiveStreamsApi
import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.BunnyResult
import net.zenbenia.api.livestream.data.DefaultLiveStreamRepository
import net.zenbenia.api.livestream.data.setLiveStreamThumbnail
import net.zenbenia.api.livestream.data.startLiveStream
import net.zenbenia.api.livestream.data.stopLiveStream
import net.zenbenia.api.livestream.data.updateLiveStream
import net.zenbenia.api.livestream.data.uploadLiveStreamThumbnail
import net.zenbenia.api.livestream.domain.model.LiveStreamCreateRequest
import net.zenbenia.api.stub.StubServer
import net.zenbenia.api.upload.DefaultVideoUploader
import net.zenbenia.api.upload.model.PauseState
import net.zenbenia.api.upload.model.UploadEvent
import net.zenbenia.api.upload.service.DefaultUploadService
import net.zenbenia.api.upload.service.TusUploadService
import net.zenbenia.api.utils.getDeviceType
import net.zenbenia.api.utils.hasTouchScreen
import net.zenbenia.api.utils.isRunningOnTV
import net.zenbenia.api.video.data.DefaultVideoRepository
import net.zenbenia.api.video.domain.model.AddCaptionRequest
import net.zenbenia.api.video.domain.model.Chapter
import net.zenbenia.api.video.domain.model.CreateVideoRequest
import net.zenbenia.api.video.domain.model.FetchVideoRequest
import net.zenbenia.api.video.domain.model.MetaTag
import net.zenbenia.api.video.domain.model.SmartGenerateRequest
import net.zenbenia.api.video.domain.model.TranscribeVideoRequest
import net.zenbenia.api.video.domain.model.UpdateVideoRequest
import net.zenbenia.api.video.domain.model.VideoCodec
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A single test method runs every job in order, and later steps use ids that earlier ones produced
 * (the video guid, the stream guid, the upload handles), so steps can't be reordered or dropped
 * one by one.
 */
@RunWith(RobolectricTestRunner::class)
class Example {

    /**
     * Prints one line per job: the label, what was sent, then either the picked success value or
     * the error's status code and message. The default pick turns a Unit value into "ok" and
     * otherwise prints the value as is, so a delete that succeeds prints "-> ok", while an error
     * with no HTTP status prints "error null: " followed by the message.
     */
    private fun <T> show(job: String, sent: String, result: BunnyResult<T>, pick: (T) -> Any? = { if (it == Unit) "ok" else it }) = println(
        "$job $sent -> " + when (result) {
            is BunnyResult.Success -> "${pick(result.value)}"
            is BunnyResult.Error -> "error ${result.error.statusCode}: ${result.error.message}"
        },
    )

    /**
     * JUnit 4 runs only methods returning void, so the result type is pinned to Unit rather than
     * left to runBlocking to infer from the block; runBlocking lets the test call the suspending
     * repository and uploader functions.
     */
    @Test
    fun run(): Unit = runBlocking {
        // The same library id and access key are handed to the stub and to every API client below;
        // library 2, used later, is one the stub was not started with.
        val library = 1L
        val key = "example-key"
        // use closes what start() returns once the block ends, also when a step throws.
        StubServer(library, key).start().use { stub ->
            val videosApi = ManageVideosApi(key, stub.baseUrl)
            // This one ManageVideosApi instance also backs both uploaders further down.
            val videos = DefaultVideoRepository(videosApi)
            // A 200,000-byte temporary clip whose file: URI string serves as the URL for the two
            // fetch jobs.
            val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }); deleteOnExit() }
            val clipUrl = clip.toURI().toString()

            val created = videos.createVideo(library, CreateVideoRequest("Welcome", "c1"))
            show("V9 create", "title=Welcome collection=c1", created) { "${it.guid} ${it.status}" }
            // The cast throws ClassCastException if creation failed, ending the run, since every
            // later video job needs this guid.
            val id = (created as BunnyResult.Success).value.guid
            // Resolutions go in as a list here, while the API call itself takes them as a single
            // string.
            show("V15 re-fetch", "url=$clipUrl resolutions=240p,720p,1080p", videos.refetchVideo(library, id, FetchVideoRequest(clipUrl), enabledResolutions = listOf("240p", "720p", "1080p")))
            show("V14 fetch new", "url=$clipUrl title=Trailer", videos.fetchNewVideo(library, FetchVideoRequest(clipUrl, title = "Trailer")))
            show("V1 list", "search=trail", videos.listVideos(library, search = "trail")) { list -> list.items.map { it.title } }
            show("V10 update", "title=Welcome! chapters=2 metaTag=1", videos.updateVideo(library, id, UpdateVideoRequest("Welcome!", chapters = listOf(Chapter("Hello", 0, 5), Chapter("Tour", 5, 20)), metaTags = listOf(MetaTag("lang", "en")))))
            show("V2 get", "id=$id", videos.getVideo(library, id)) { "${it.title} ${it.chapters.map { c -> c.title }} ${it.metaTags}" }
            // A deliberate bad id, to show the Error branch of show.
            show("mistake: V2 get", "id=no-such-video", videos.getVideo(library, "no-such-video"))
            // Seeds two views on the stub so the heatmap and statistics jobs have data; the
            // statistics job's dateFrom is the day of the second view, so that call asks only from
            // that day on.
            stub.recordView(id, "2026-12-01T09:00:00Z", "DE", 4)
            stub.recordView(id, "2026-12-02T18:00:00Z", "US", 2)
            // The ARGB key colour is formatted as eight zero-padded hex digits, so 0xFF00FF prints
            // #00ff00ff; the string template is filled in first and String.format then runs on the
            // finished text.
            show("V3 play data", "token=abc expires=1900000000", videos.fetchVideoPlayData(library, id, "abc", 1_900_000_000)) {
                "${it.videoPlaylistUrl} key=#%08x speeds=${it.playbackSpeeds}".format(it.playerKeyColorArgb)
            }
            show("V4 heatmap", "(2 views recorded)", videos.fetchVideoHeatmap(library, id))
            show("V5 play data with heatmap", "id=$id", videos.fetchVideoHeatmapData(library, id)) { "showHeatmap=${it.showHeatmap} views=${it.video?.views}" }
            show("V6 statistics", "dateFrom=2026-12-02", videos.fetchVideoStatistics(library, id, dateFrom = "2026-12-02")) { "${it.viewsChart} ${it.countryViewCounts}" }
            show("V7 resolutions", "id=$id", videos.fetchVideoResolutions(library, id)) { "${it.availableResolutions} configured=${it.configuredResolutions}" }
            show("V8 storage size", "id=$id", videos.fetchVideoStorageSize(library, id)) { "originals=${it.originals} encoded=${it.encoded.keys}" }
            show("V12 set thumbnail", "url=https://images.test/cover.jpg", videos.setThumbnail(library, id, "https://images.test/cover.jpg"))
            val thumb = File.createTempFile("thumb", ".jpg").apply { writeBytes(ByteArray(512)); deleteOnExit() }
            show("V13 upload thumbnail", "512 bytes", videos.uploadThumbnail(library, id, thumb))
            show("V16 add caption", "en English", videos.addCaption(library, id, AddCaptionRequest("en", "English", "MQowMDowMA==")))
            show("V17 delete caption", "en", videos.deleteCaption(library, id, "en"))
            // Re-encoding answers with the video model, so its resolution list can be printed
            // directly.
            show("V18 re-encode", "id=$id", videos.reencodeVideo(library, id)) { it.availableResolutions }
            show("V19 re-encode with codec", "VP9", videos.reencodeUsingCodec(library, id, VideoCodec.VP9)) { it.outputCodecs }
            // The dry run comes first with the same resolution, then the real deletion, and the
            // next resolutions query shows what is left.
            show("V21 delete resolutions", "240p dryRun", videos.deleteResolutions(library, id, listOf("240p"), dryRun = true))
            show("V21 delete resolutions", "240p", videos.deleteResolutions(library, id, listOf("240p")))
            show("V7 resolutions", "id=$id", videos.fetchVideoResolutions(library, id)) { it.availableResolutions }
            show("V22 smart generate", "title+chapters", videos.smartGenerate(library, id, SmartGenerateRequest(generateTitle = true, generateChapters = true)))
            show("V23 transcribe", "en,de", videos.transcribeVideo(library, id, TranscribeVideoRequest(listOf("en", "de"))))
            // The same video is transcribed a second time without force, printing whatever the
            // server answers to a repeat request.
            show("V23 transcribe again", "force=false", videos.transcribeVideo(library, id, TranscribeVideoRequest(listOf("en"))))
            show("V20 repackage", "keepOriginalFiles=false", videos.repackageVideo(library, id, keepOriginalFiles = false)) { "hasOriginal=${it.hasOriginal}" }
            show("V2 get", "id=$id", videos.getVideo(library, id)) { "${it.thumbnailFileName} captions=${it.captions.map { c -> c.languageCode }} smart=${it.smartGenerateStatus}" }
            // Deletion is the last video job because every earlier one uses this guid.
            show("V11 delete", "id=$id", videos.deleteVideo(library, id))

            // The live stream repository returns plain values and lets failures throw, so unlike
            // the video jobs any failure here ends the run instead of printing.
            val live = DefaultLiveStreamRepository(LiveStreamsApi(key, stub.baseUrl))
            val stream = live.createLiveStream(library, LiveStreamCreateRequest("Launch", dvrEnabled = true, dvrWindowSeconds = 120))
            // !! throws if the created stream comes back without a guid.
            val streamId = stream.guid!!
            println("L3 create title=Launch dvr=120s -> $streamId ${stream.status}")
            live.updateLiveStream(library, streamId, LiveStreamCreateRequest(title = "Launch day"))
            println("L4 update title=Launch day -> done")
            println("L2 get -> " + live.getLiveStream(library, streamId).let { "${it.title} dvr=${it.dvrWindowSeconds}s" })
            println("L1 list -> " + live.listLiveStreams(library).items.map { it.title })
            // A different library with explicit paging; the whole returned list object is printed.
            println("L1 list library=2 -> " + live.listLiveStreams(2, page = 1, itemsPerPage = 10))
            println("L6 start -> " + live.startLiveStream(library, streamId).status)
            println("L8 status -> " + live.getLiveStreamStatus(library, streamId))
            println("L9 play data token=abc expires=1900000000 -> " + live.fetchLiveStreamPlayData(library, streamId, "abc", 1_900_000_000).videoPlaylistUrl)
            println("L7 stop -> " + live.stopLiveStream(library, streamId).status)
            live.setLiveStreamThumbnail(library, streamId, "https://images.test/live.jpg")
            println("L11 set thumbnail https://images.test/live.jpg -> " + live.getLiveStream(library, streamId).thumbnailFileName)
            live.uploadLiveStreamThumbnail(library, streamId, ByteArray(64), "image/png")
            println("L12 upload thumbnail 64 bytes image/png -> " + live.getLiveStream(library, streamId).thumbnailFileName)
            println("L10 list thumbnails limit=5 -> " + live.listLiveStreamThumbnails(library, streamId, limit = 5).map { it.url })
            // After deleting with restoreLibraryDefault the stream is read back to print the
            // thumbnail file name it now has.
            live.deleteLiveStreamThumbnail(library, streamId, restoreLibraryDefault = true)
            println("L13 delete thumbnail restoreLibraryDefault -> " + live.getLiveStream(library, streamId).thumbnailFileName)
            live.deleteLiveStream(library, streamId)
            // totalItems of a fresh listing shows the count after the delete.
            println("L5 delete -> " + live.listLiveStreams(library).totalItems + " streams left")

            val context = RuntimeEnvironment.getApplication()
            // A 3,000,000-byte file written into the Robolectric application's cache directory, so
            // the uploader can open it through a file Uri.
            val file = File(context.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(3_000_000) { (it % 7).toByte() }) }
            // The resumable uploader uses TusUploadService against the stub's tus endpoint; the
            // plain uploader below uses DefaultUploadService against the base URL.
            val resumable = DefaultVideoUploader(context, videosApi, TusUploadService(key, stub.tusEndpoint))
            val upload = resumable.startUpload(library, Uri.fromFile(file))
            resumable.pauseUpload(upload)
            // !! throws if observeUpload returns null for this handle.
            val events = resumable.observeUpload(upload)!!
            // first suspends until a Progress event reports Paused, so the run waits forever if
            // none comes.
            val paused = events.first { it is UploadEvent.Progress && it.pauseState == PauseState.Paused }
            println("U1/U3 start ${file.name} ${file.length()} bytes, pause -> ${(paused as UploadEvent.Progress).percentage}% Paused")
            resumable.resumeUpload(upload)
            // toList returns only once the event flow completes; the last event is cast to
            // Completed, which throws if the upload ended any other way.
            val ended = events.toList()
            val videoId = (ended.last() as UploadEvent.Completed).videoId
            // The stub's stored original for the new video id is printed by size, to set against
            // the file length printed above.
            println("U1/U3 resume -> ${ended.count { it is UploadEvent.Progress }} progress events, ${ended.last()}, stub holds ${stub.originalBytes(videoId)?.size} bytes")
            // A second upload of the same file, cancelled at once; the final event of its flow is
            // printed.
            val cancelled = resumable.startUpload(library, Uri.fromFile(file))
            resumable.cancelUpload(cancelled)
            println("U4 cancel -> ${resumable.observeUpload(cancelled)!!.toList().last()}")
            val plain = DefaultVideoUploader(context, videosApi, DefaultUploadService(key, stub.baseUrl))
            // continueUpload sends the same file into the video the tus upload created, and the
            // video count afterwards shows whether a new video was added.
            val continued = plain.observeUpload(plain.continueUpload(library, videoId, Uri.fromFile(file)))!!.toList()
            println("U2 continue into $videoId -> ${continued.last()}, ${stub.videoCount()} videos in the library")

            // These checks read the Robolectric application's configuration, not real hardware.
            println("D1 device type -> ${context.getDeviceType()}, TV=${context.isRunningOnTV()}")
            println("D2 touch screen -> ${context.hasTouchScreen()}")
        }
    }
}
