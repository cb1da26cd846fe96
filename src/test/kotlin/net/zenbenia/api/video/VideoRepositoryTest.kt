/*
 * Checks DefaultVideoRepository against a StubServer for library 7 with key "video-key", rebuilt
 * for every test. Repository calls return a BunnyResult: call unwraps a Success or fails the test
 * with the error as its cause, and failure expects an Error and gives back its BunnyError. Tests
 * create videos with newVideo, or with encodedVideo, which has the stub fetch a 1000 byte temp
 * file and record it as encoded into the listed resolutions. Expected values follow the stub's
 * in-memory arithmetic. Several tests pin that both HTTP errors and failed status envelopes inside
 * 200 answers become errors carrying the server's message and code.
 */
package net.zenbenia.api.video

import java.io.File
import kotlinx.coroutines.runBlocking
import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.BunnyError
import net.zenbenia.api.error.BunnyResult
import net.zenbenia.api.model.SmartGenerateStatus
import net.zenbenia.api.model.VideoModelStatus
import net.zenbenia.api.stub.StubServer
import net.zenbenia.api.video.data.DefaultVideoRepository
import net.zenbenia.api.video.data.toCommaSeparatedList
import net.zenbenia.api.video.domain.model.AddCaptionRequest
import net.zenbenia.api.video.domain.model.Caption
import net.zenbenia.api.video.domain.model.Chapter
import net.zenbenia.api.video.domain.model.CreateVideoRequest
import net.zenbenia.api.video.domain.model.FetchVideoRequest
import net.zenbenia.api.video.domain.model.MetaTag
import net.zenbenia.api.video.domain.model.Moment
import net.zenbenia.api.video.domain.model.SmartGenerateRequest
import net.zenbenia.api.video.domain.model.TranscribeVideoRequest
import net.zenbenia.api.video.domain.model.UpdateVideoRequest
import net.zenbenia.api.video.domain.model.Video
import net.zenbenia.api.video.domain.model.VideoCodec
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {

    private val stub = StubServer(LIBRARY, KEY).start()
    private val repository = DefaultVideoRepository(ManageVideosApi(KEY, stub.baseUrl))
    /**
     * Holds the bytes 0 to 999 cast to Byte, so the values wrap past 127. This is the content the
     * stub must hold after a fetch.
     */
    private val clip = ByteArray(1000) { it.toByte() }

    @After
    fun stop() = stub.close()

    /**
     * Rethrowing as AssertionError with the BunnyError as its cause puts the server's message into
     * the test report.
     */
    private fun <T> call(block: suspend DefaultVideoRepository.() -> BunnyResult<T>): T =
        when (val result = runBlocking { repository.block() }) {
            is BunnyResult.Success -> result.value
            is BunnyResult.Error -> throw AssertionError(result.error.message, result.error)
        }

    /**
     * The cast throws ClassCastException if the call unexpectedly succeeds, which fails the test.
     */
    private fun <T> failure(block: suspend DefaultVideoRepository.() -> BunnyResult<T>): BunnyError =
        (runBlocking { repository.block() } as BunnyResult.Error).error

    private fun newVideo(title: String = "Lesson 1", collectionId: String? = "c1") =
        call { createVideo(LIBRARY, CreateVideoRequest(title, collectionId)) }

    private fun get(video: Video) = call { getVideo(LIBRARY, video.guid) }

    /**
     * Gives a file: URI. The stub's download opens it through URL.openConnection, which reads
     * local files, so no web server is needed.
     */
    private fun clipUrl() = File.createTempFile("clip", ".mp4").apply { writeBytes(clip); deleteOnExit() }.toURI().toString()

    /** A video that holds [clip], encoded by a re-fetch into [resolutions]. */
    private fun encodedVideo(vararg resolutions: String) = newVideo().also { video ->
        call { refetchVideo(LIBRARY, video.guid, FetchVideoRequest(clipUrl()), enabledResolutions = resolutions.toList()) }
    }

    @Test
    fun createGetAndListVideos() {
        val lesson = newVideo()
        newVideo("Other", "c2")

        assertEquals(VideoModelStatus.CREATED, lesson.status)
        assertEquals("c1", get(lesson).collectionId)
        // The stub filters on a query parameter named "collection" with an exact match, so only
        // lesson comes back. The created video must equal the listed one, because both are served
        // from the same stored state.
        assertEquals(listOf(lesson), call { listVideos(LIBRARY, collectionId = "c1") }.items)
        // "less" matches only "Lesson 1", and totalItems counts all matches, not just the page.
        val found = call { listVideos(LIBRARY, page = 1, itemsPerPage = 1, search = "less", orderBy = "title") }
        assertEquals(listOf("Lesson 1"), found.items.map { it.title })
        assertEquals(1L, found.totalItems)
        // The page number is echoed back even past the end of the list.
        assertEquals(2L, call { listVideos(LIBRARY, page = 2, itemsPerPage = 1) }.currentPage)
    }

    @Test
    fun updateVideoGivesItsFieldsBack() {
        val video = newVideo()
        val chapters = listOf(Chapter("Intro", 0, 30), Chapter("Main", 30, 300))
        // The stub replaces title, collection, chapters, moments and meta tags only where the
        // request gives them.
        call {
            updateVideo(
                LIBRARY, video.guid,
                UpdateVideoRequest("Lesson 1b", "c9", chapters, listOf(Moment("Goal", 42)), listOf(MetaTag("description", "Basics"))),
            )
        }

        val updated = call { listVideos(LIBRARY) }.items.single()
        assertEquals("Lesson 1b", updated.title)
        assertEquals("c9", updated.collectionId)
        assertEquals(chapters, updated.chapters)
        assertEquals(listOf(Moment("Goal", 42)), updated.moments)
        assertEquals(listOf(MetaTag("description", "Basics")), get(video).metaTags)
    }

    @Test
    fun deleteVideoRemovesIt() {
        val video = newVideo()
        call { deleteVideo(LIBRARY, video.guid) }
        assertEquals(404, failure { getVideo(LIBRARY, video.guid) }.statusCode)
    }

    @Test
    fun playDataCarriesTokenKeyColourAndSpeeds() {
        // Encoding into 720p makes the stub mark the video FINISHED, so isPlayable is true.
        // Passing a token makes tokenAuthEnabled true.
        val video = encodedVideo("720p")
        val play = call { fetchVideoPlayData(LIBRARY, video.guid, "tok", 99L) }

        assertEquals(video.guid, play.video?.guid)
        assertTrue(play.videoPlaylistUrl!!.endsWith("playlist.m3u8?token=tok&expires=99"))
        assertTrue(play.tokenAuthEnabled && play.isPlayable)
        // "#ff7f00" has six hex digits, so it parses as opaque: alpha FF in front of FF7F00.
        assertEquals(0xFFFF7F00.toInt(), play.playerKeyColorArgb)
        assertEquals(listOf(0.5f, 1f, 1.5f, 2f), play.playbackSpeeds)
        // The plain play route never shows the heatmap.
        assertFalse(play.showHeatmap)
    }

    @Test
    fun unparsableKeyColourAndSpeedsFallBack() {
        // None of "fast", "" or "slow" parses, so the speeds fall back to [1f]. An unparsable or
        // empty colour falls back to opaque white, 0xFFFFFFFF, and without a token, token auth is
        // off.
        stub.playbackSpeeds = "fast, ,slow"
        for (colour in listOf("not a colour", "")) {
            stub.playerKeyColor = colour
            val play = call { fetchVideoPlayData(LIBRARY, newVideo().guid) }

            assertEquals(0xFFFFFFFF.toInt(), play.playerKeyColorArgb)
            assertEquals(listOf(1f), play.playbackSpeeds)
            assertFalse(play.tokenAuthEnabled)
        }
    }

    @Test
    fun heatmapCountsViewersPerSecond() {
        val video = newVideo()
        stub.recordView(video.guid, "2026-12-01T10:00:00Z", "DE", 3)
        stub.recordView(video.guid, "2026-12-01T11:00:00Z", "FR", 2)

        // The stub adds one for each second from 0 to watched - 1 of every view. The 3 s view
        // covers seconds 0, 1 and 2, and the 2 s view covers 0 and 1, giving counts 2, 2 and 1.
        assertEquals(mapOf("0" to 2, "1" to 2, "2" to 1), call { fetchVideoHeatmap(LIBRARY, video.guid) })
    }

    @Test
    fun heatmapDataShowsTheHeatmapOnceWatched() {
        val video = newVideo()
        // With no views, the heatmap route still gives showHeatmap false. One 60 s view turns it
        // on and counts 1 view and 60 seconds of watch time.
        assertFalse(call { fetchVideoHeatmapData(LIBRARY, video.guid) }.showHeatmap)
        stub.recordView(video.guid, "2026-12-01T10:00:00Z", "DE", 60)

        val play = call { fetchVideoHeatmapData(LIBRARY, video.guid, "tok") }
        assertTrue(play.showHeatmap)
        assertEquals(1L, play.video?.views)
        assertEquals(60L, play.video?.totalWatchTime)
    }

    @Test
    fun statisticsCountViewsByDateHourAndCountry() {
        val video = newVideo()
        val other = newVideo("Other")
        stub.recordView(video.guid, "2026-12-01T10:00:00Z", "DE", 10)
        stub.recordView(video.guid, "2026-12-02T10:30:00Z", "DE", 20)
        stub.recordView(video.guid, "2026-12-02T11:00:00Z", "FR", 5)
        stub.recordView(other.guid, "2026-12-02T11:00:00Z", "FR", 7)

        // The stub keeps views whose timestamp is >= dateFrom and whose first ten characters are
        // <= dateTo, so only this video's 12-02 views remain. That gives two views, 20 + 5 = 25
        // seconds, and one view each from DE and FR.
        val daily = call { fetchVideoStatistics(LIBRARY, video.guid, dateFrom = "2026-12-02", dateTo = "2026-12-02") }
        assertEquals(mapOf("2026-12-02" to 2L), daily.viewsChart)
        assertEquals(mapOf("2026-12-02" to 25L), daily.watchTimeChart)
        assertEquals(mapOf("DE" to 1L, "FR" to 1L), daily.countryViewCounts)
        // The stub never sets an engagement score.
        assertEquals(0, daily.engagementScore)
        // With no video id, views of all videos count, bucketed by their first 13 characters (date
        // and hour). The 12-02T11 bucket holds this video's FR view and the other video's. Watch
        // time by country is DE 10 + 20 = 30 and FR 5 + 7 = 12.
        val hourly = call { fetchVideoStatistics(LIBRARY, hourly = true) }
        assertEquals(mapOf("2026-12-01T10" to 1L, "2026-12-02T10" to 1L, "2026-12-02T11" to 2L), hourly.viewsChart)
        assertEquals(mapOf("DE" to 30L, "FR" to 12L), hourly.countryWatchTime)
    }

    @Test
    fun resolutionsInfoListsEncodedAndConfiguredResolutions() {
        val video = encodedVideo("240p", "1080p")
        val info = call { fetchVideoResolutions(LIBRARY, video.guid) }

        assertEquals(video.guid, info.videoId)
        assertEquals(listOf("240p", "1080p"), info.availableResolutions)
        // Configured resolutions are the stub's library setting, not the encoded ones. Each
        // playlist path is "<resolution>/video.m3u8", and hasOriginal is true because the fetch
        // stored bytes.
        assertEquals(stub.enabledResolutions, info.configuredResolutions)
        assertEquals("1080p/video.m3u8", info.playlistResolutions[1].path)
        assertTrue(info.hasOriginal)
    }

    @Test
    fun storageSizeCountsOriginalAndRenditions() {
        val video = encodedVideo("720p")
        val size = call { fetchVideoStorageSize(LIBRARY, video.guid) }

        // The stub reports the original's 1000 bytes for the original and for every
        // codec/resolution pair. Storing a video that has no codecs sets x264, hence the key
        // x264/720p.
        assertEquals(1000L, size.originals)
        assertEquals(1000L, size.encoded.getValue("x264/720p").sizeBytes)
        assertEquals("720p", size.encoded.getValue("x264/720p").resolution)
    }

    @Test
    fun setThumbnailSendsTheUrlEncoded() {
        val video = newVideo()
        call { setThumbnail(LIBRARY, video.guid, "https://images.test/a b&c=1.jpg") }
        // As with live streams, the stored name survives only if the URL was encoded into the
        // query.
        assertEquals("a b&c=1.jpg", get(video).thumbnailFileName)
    }

    @Test
    fun uploadThumbnailStoresTheFile() {
        val video = newVideo()
        val file = File.createTempFile("thumb", ".jpg").apply { writeBytes(ByteArray(10)); deleteOnExit() }
        call { uploadThumbnail(LIBRARY, video.guid, file) }

        val stored = get(video)
        // The stub appends the 10 bytes as the first thumbnail and names it thumbnail_1.jpg.
        // Storage size is the original (none) plus thumbnails, 0 + 10.
        assertEquals(1, stored.thumbnailCount)
        assertEquals("thumbnail_1.jpg", stored.thumbnailFileName)
        assertEquals(10L, stored.storageSize)
    }

    @Test
    fun fetchNewVideoCreatesItFromTheUrl() {
        val url = clipUrl()
        call { fetchNewVideo(LIBRARY, FetchVideoRequest(url), collectionId = "c3") }

        val video = call { listVideos(LIBRARY) }.items.single()
        // Given no title, the stub names the video after the last path segment of the URL, and it
        // marks the video FINISHED once the bytes are stored.
        assertEquals(url.substringAfterLast('/'), video.title)
        assertEquals("c3", video.collectionId)
        assertEquals(VideoModelStatus.FINISHED, video.status)
        assertArrayEquals(clip, stub.originalBytes(video.guid))
    }

    @Test
    fun refetchVideoReplacesItsFiles() {
        val video = encodedVideo("360p", "720p")

        // Refetching stores the listed resolutions in place of the configured ones.
        assertEquals(listOf("360p", "720p"), get(video).availableResolutions)
        assertArrayEquals(clip, stub.originalBytes(video.guid))
    }

    @Test
    fun addCaptionShowsOnTheVideo() {
        val video = newVideo()
        // The stub ignores the caption file content and records language, label and version 1 for
        // a first caption in that language.
        call { addCaption(LIBRARY, video.guid, AddCaptionRequest("en", "English", "MQowMDowMA==")) }
        assertEquals(listOf(Caption("en", "English", 1)), get(video).captions)
    }

    @Test
    fun deleteCaptionRemovesIt() {
        val video = newVideo()
        call { addCaption(LIBRARY, video.guid, AddCaptionRequest("en", "English", "MQ==")) }
        call { deleteCaption(LIBRARY, video.guid, "en") }
        assertEquals(emptyList<Caption>(), get(video).captions)
    }

    @Test
    fun reencodeUsesTheConfiguredResolutions() {
        val video = encodedVideo("1080p")
        // Re-encoding replaces the 1080p from the fetch with the stub's configured list.
        assertEquals(stub.enabledResolutions, call { reencodeVideo(LIBRARY, video.guid) }.availableResolutions)
    }

    @Test
    fun reencodeUsingCodecAddsTheCodec() {
        val video = encodedVideo("720p")
        // The stub reads the codec from the path as an index into x264, vp9, hevc and av1, so VP9
        // must be sent as 1. It is appended after the x264 already set, and a codec already
        // present is not repeated.
        assertEquals(listOf("x264", "vp9"), call { reencodeUsingCodec(LIBRARY, video.guid, VideoCodec.VP9) }.outputCodecs)
    }

    @Test
    fun repackageKeepsOrDropsTheOriginal() {
        val video = encodedVideo("720p")
        // The stub drops the original unless keepOriginalFiles=true is in the query. The first
        // assertion therefore holds only if the repository sends true by default.
        assertTrue(call { repackageVideo(LIBRARY, video.guid) }.hasOriginal)
        assertFalse(call { repackageVideo(LIBRARY, video.guid, keepOriginalFiles = false) }.hasOriginal)
    }

    @Test
    fun deleteResolutionsRemovesTheListedOnesUnlessDryRun() {
        val video = encodedVideo("240p", "720p", "1080p")
        // The dry run answers with what would be deleted and changes nothing.
        call { deleteResolutions(LIBRARY, video.guid, listOf("240p", "720p"), dryRun = true) }
        assertEquals(listOf("240p", "720p", "1080p"), call { fetchVideoResolutions(LIBRARY, video.guid) }.availableResolutions)

        // Without dryRun, 240p and 720p are removed, and deleteOriginal clears the stored bytes,
        // so hasOriginal turns false.
        call { deleteResolutions(LIBRARY, video.guid, listOf("240p", "720p"), deleteOriginal = true) }
        val info = call { fetchVideoResolutions(LIBRARY, video.guid) }
        assertEquals(listOf("1080p"), info.availableResolutions)
        assertFalse(info.hasOriginal)
    }

    @Test
    fun smartGenerateQueuesTheRequestedFeatures() {
        val video = newVideo()
        // The stub queues only the features asked for with true and leaves the others null.
        call { smartGenerate(LIBRARY, video.guid, SmartGenerateRequest(generateTitle = true, generateChapters = true)) }

        val stored = get(video)
        assertEquals(SmartGenerateStatus.QUEUED, stored.smartGenerateStatus)
        assertEquals(SmartGenerateStatus.QUEUED, stored.smartGenerateFeaturesStatus?.chapters)
        assertNull(stored.smartGenerateFeaturesStatus?.description)
    }

    @Test
    fun transcribeAddsCaptionsAndNeedsForceToRepeat() {
        val video = newVideo()
        val request = TranscribeVideoRequest(targetLanguages = listOf("en", "de"))
        call { transcribeVideo(LIBRARY, video.guid, request) }
        // Captions come back in the order given in targetLanguages.
        assertEquals(listOf("en", "de"), get(video).captions.map { it.languageCode })

        // The stub refuses a second transcription without force, inside a success-false envelope
        // carrying 400.
        val repeated = failure { transcribeVideo(LIBRARY, video.guid, request) }
        assertEquals("Video is already transcribed" to 400, repeated.message to repeated.statusCode)
        call { transcribeVideo(LIBRARY, video.guid, request, force = true) }
    }

    @Test
    fun failedStatusesAndEnvelopesBecomeErrorsWithTheServersMessage() {
        val video = newVideo()

        // Both failures arrive as HTTP 200 with success false and a code in the body (404 and
        // 400). The repository must therefore read the envelope, not just the HTTP status.
        val caption = failure { deleteCaption(LIBRARY, video.guid, "fr") }
        assertEquals("No caption in 'fr'" to 404, caption.message to caption.statusCode)
        val envelope = failure { fetchVideoResolutions(LIBRARY, video.guid) }
        assertEquals("Video ${video.guid} has not been encoded" to 400, envelope.message to envelope.statusCode)
    }

    @Test
    fun httpFailuresBecomeErrorsWithTheirStatus() {
        // Here the stub answers with real HTTP statuses: 404, then 401, then 503.
        assertEquals(404, failure { getVideo(LIBRARY, "no-such-video") }.statusCode)
        assertEquals(404, failure { setThumbnail(LIBRARY, "no-such-video", "https://images.test/a.jpg") }.statusCode)

        val keyless = DefaultVideoRepository(ManageVideosApi("", stub.baseUrl))
        assertEquals(401, (runBlocking { keyless.listVideos(LIBRARY) } as BunnyResult.Error).error.statusCode)
        stub.unavailable = true
        assertEquals(503, failure { listVideos(LIBRARY) }.statusCode)
    }

    @Test
    fun commaListsAreSplitAndTrimmed() {
        // Pieces are trimmed and blank ones dropped. A null string gives an empty list, since the
        // function extends a nullable String.
        assertEquals(listOf("720p", "1080p"), " 720p, ,1080p,".toCommaSeparatedList())
        assertEquals(emptyList<String>(), " ".toCommaSeparatedList())
        assertEquals(emptyList<String>(), null.toCommaSeparatedList())
    }

    private companion object {
        const val LIBRARY = 7L
        const val KEY = "video-key"
    }
}
