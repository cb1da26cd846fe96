/*
 * Checks DefaultLiveStreamRepository against an in-memory StubServer for library 9 with key
 * "live-key". Each test gets a new stub on a loopback port and a repository over a LiveStreamsApi
 * pointed at that stub, and the stub is closed afterwards. Suspend calls run on the repository
 * through call, which blocks in runBlocking, and most tests first create a stream with launch.
 * Every expected value follows from how StubServer answers: paging and search, status changes on
 * start and stop, thumbnails, play data, and how 4xx and 5xx answers come back as ClientException
 * or ServerException with their status code.
 */
package net.zenbenia.api.livestream

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.zenbenia.api.api.LiveStreamsApi
import net.zenbenia.api.livestream.data.DefaultLiveStreamRepository
import net.zenbenia.api.livestream.data.setLiveStreamThumbnail
import net.zenbenia.api.livestream.data.startLiveStream
import net.zenbenia.api.livestream.data.stopLiveStream
import net.zenbenia.api.livestream.data.updateLiveStream
import net.zenbenia.api.livestream.data.uploadLiveStreamThumbnail
import net.zenbenia.api.livestream.domain.model.LiveStreamCreateRequest
import net.zenbenia.api.livestream.domain.model.LiveStreamList
import net.zenbenia.api.model.LiveStreamStatus
import net.zenbenia.api.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveStreamRepositoryTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * stub on its own port.
     */
    private val stub = StubServer(LIBRARY, KEY).start()
    private val repository = DefaultLiveStreamRepository(LiveStreamsApi(KEY, stub.baseUrl))

    @After
    fun stop() = stub.close()

    /**
     * Runs block with the repository as receiver, so both its members and the imported extension
     * functions resolve. Exceptions thrown inside runBlocking reach the caller, which is what the
     * assertThrows calls depend on.
     */
    private fun <T> call(block: suspend DefaultLiveStreamRepository.() -> T): T = runBlocking { repository.block() }

    /**
     * Creates the "Launch" stream with DVR on and a 120 second window and gives back its guid. The
     * !! fails the test if the answer carries no guid.
     */
    private fun launch() = call { createLiveStream(LIBRARY, LiveStreamCreateRequest("Launch", dvrEnabled = true, dvrWindowSeconds = 120)) }.guid!!

    @Test
    fun listLiveStreams() {
        launch()
        call { createLiveStream(LIBRARY, LiveStreamCreateRequest("Keynote", collectionId = "c1")) }

        // The stub filters titles with a case-insensitive contains, so "key" matches "Keynote" but
        // not "Launch". totalItems is the count after filtering (1), and itemsPerPage echoes the
        // 10 that were asked for.
        val page = call { listLiveStreams(LIBRARY, page = 1, itemsPerPage = 10, search = "key") }
        assertEquals(listOf("Keynote"), page.items.map { it.title })
        assertEquals(1L to 10, page.totalItems to page.itemsPerPage)
        // Ordered by title, the two streams are Keynote and then Launch. With one item per page,
        // page 2 drops (2 - 1) * 1 = 1 item and keeps Launch.
        assertEquals(listOf("Launch"), call { listLiveStreams(LIBRARY, page = 2, itemsPerPage = 1, orderBy = "title") }.items.map { it.title })
    }

    @Test
    fun createAndGetLiveStream() {
        val id = launch()
        val stream = call { getLiveStream(LIBRARY, id) }

        assertEquals("Launch", stream.title)
        assertEquals(true to 120, stream.dvrEnabled to stream.dvrWindowSeconds)
        // The stub creates every stream as OFFLINE, whatever the request says.
        assertEquals(LiveStreamStatus.OFFLINE, stream.status)
    }

    @Test
    fun updateLiveStreamChangesTheGivenFields() {
        val id = launch()
        // Only title and isPublic are set here. The stub keeps any field that the body leaves
        // null, so the 120 second window from launch must survive the update.
        call { updateLiveStream(LIBRARY, id, LiveStreamCreateRequest(title = "Launch day", isPublic = true)) }

        val stream = call { getLiveStream(LIBRARY, id) }
        assertEquals("Launch day", stream.title)
        assertEquals(true to 120, stream.isPublic to stream.dvrWindowSeconds)
    }

    @Test
    fun deleteLiveStreamRemovesIt() {
        val id = launch()
        call { deleteLiveStream(LIBRARY, id) }
        // The stub answers an unknown guid with HTTP 404, which must come back as a
        // ClientException holding that code.
        assertEquals(404, assertThrows(ClientException::class.java) { call { getLiveStream(LIBRARY, id) } }.statusCode)
    }

    @Test
    fun startAndStopMoveTheStatus() {
        val id = launch()

        // The stub's start sets LIVE and startedAt and clears endedAt. Stop sets ENDED, endedAt
        // and a duration counted from startedAt; that duration may be 0 seconds here, but it is
        // not null.
        val started = call { startLiveStream(LIBRARY, id) }
        assertEquals(LiveStreamStatus.LIVE, started.status)
        assertTrue(started.startedAt != null)
        val stopped = call { stopLiveStream(LIBRARY, id) }
        assertEquals(LiveStreamStatus.ENDED, stopped.status)
        assertTrue(stopped.endedAt != null && stopped.durationSeconds != null)
    }

    @Test
    fun extensionCallsFreeTheCallersThreadWhileTheyWait() {
        val id = launch()
        val extensions: List<suspend DefaultLiveStreamRepository.() -> Unit> = listOf(
            { updateLiveStream(LIBRARY, id, LiveStreamCreateRequest(title = "Launch day")) },
            { startLiveStream(LIBRARY, id) },
            { stopLiveStream(LIBRARY, id) },
            { setLiveStreamThumbnail(LIBRARY, id, "https://images.test/live.jpg") },
            { uploadLiveStreamThumbnail(LIBRARY, id, ByteArray(8), "image/png") },
        )
        // Each extension runs in its own runBlocking, whose single thread runs the two launched
        // coroutines in turn. The call starts first, so "other" can only be recorded before "call"
        // if the extension suspends while it waits for the HTTP answer. An extension that blocked
        // the thread would finish first and give ["call", "other"].
        for (extension in extensions) runBlocking {
            val order = mutableListOf<String>()
            // Given a block argument, launch here resolves to the coroutine builder on the
            // runBlocking scope, not to this class's launch(), which takes no parameters.
            val call = launch { repository.extension(); order += "call" }
            launch { order += "other" }
            call.join()
            assertEquals(listOf("other", "call"), order)
        }
    }

    @Test
    fun ingestStatusFollowsTheStream() {
        val id = launch()
        // The stub reports readyToStart as the opposite of LIVE, so a fresh OFFLINE stream is
        // ready to start and not primary live.
        val idle = call { getLiveStreamStatus(LIBRARY, id) }
        assertTrue(idle.readyToStart)
        assertFalse(idle.primaryLive)

        call { startLiveStream(LIBRARY, id) }
        val live = call { getLiveStreamStatus(LIBRARY, id) }
        assertEquals(false to true, live.readyToStart to live.primaryLive)
        // The stub's status answer never sets backupLive or lastPingAgo, so these two assertions
        // check what the repository makes of absent fields.
        assertFalse(live.backupLive)
        assertNull(live.lastPingAgo)
    }

    @Test
    fun playDataCarriesTheStream() {
        val id = launch()
        // Given token "tok" and expiry 99, the stub appends "?token=tok&expires=99" to the
        // stream's playbackUrlHls, which ends in "/live/<guid>/playlist.m3u8". The key colour is
        // the stub's default.
        val play = call { fetchLiveStreamPlayData(LIBRARY, id, "tok", 99L) }

        assertEquals(id, play.liveStream?.guid)
        assertTrue(play.videoPlaylistUrl!!.endsWith("/live/$id/playlist.m3u8?token=tok&expires=99"))
        assertEquals("#ff7f00", play.playerKeyColor)
    }

    @Test
    fun listThumbnailsHonoursLimitAndRange() {
        val id = launch()
        call { setLiveStreamThumbnail(LIBRARY, id, "https://images.test/one.jpg") }
        call { setLiveStreamThumbnail(LIBRARY, id, "https://images.test/two.jpg") }

        // The stub keeps thumbnails in the order they were set, and limit takes that many from the
        // front.
        val all = call { listLiveStreamThumbnails(LIBRARY, id) }
        assertEquals(listOf("https://images.test/one.jpg", "https://images.test/two.jpg"), all.map { it.url })
        assertEquals(all.take(1), call { listLiveStreamThumbnails(LIBRARY, id, limit = 1) })
        // The stub compares from and to with the stored timestamp strings, both bounds inclusive.
        // Setting both to the second thumbnail's timestamp is therefore expected to select that
        // thumbnail alone.
        assertEquals(all.drop(1), call { listLiveStreamThumbnails(LIBRARY, id, from = all[1].timestamp, to = all[1].timestamp) })
    }

    @Test
    fun setThumbnailSendsTheUrlEncoded() {
        val id = launch()
        // The space, '&' and '=' survive only if the URL is encoded into the query. Sent raw, the
        // '&' would split the parameter and the stub would keep the name "a b".
        call { setLiveStreamThumbnail(LIBRARY, id, "https://images.test/a b&c=1.jpg") }
        assertEquals("a b&c=1.jpg", call { getLiveStream(LIBRARY, id) }.thumbnailFileName)
    }

    @Test
    fun uploadThumbnailStoresTheImage() {
        val id = launch()
        // The stub names an uploaded thumbnail thumbnail_<count + 1>, with the extension taken
        // from the Content-Type after the '/'. So "image/png" gives thumbnail_1.png.
        call { uploadLiveStreamThumbnail(LIBRARY, id, ByteArray(8), "image/png") }

        assertEquals("thumbnail_1.png", call { getLiveStream(LIBRARY, id) }.thumbnailFileName)
        assertEquals(1, call { listLiveStreamThumbnails(LIBRARY, id) }.size)
        val missing = assertThrows(ClientException::class.java) { call { uploadLiveStreamThumbnail(LIBRARY, "nope", ByteArray(8), "image/png") } }
        assertEquals(404, missing.statusCode)
    }

    @Test
    fun deleteThumbnailClearsOrRestoresTheDefault() {
        val id = launch()
        call { setLiveStreamThumbnail(LIBRARY, id, "https://images.test/one.jpg") }

        // Without restoreLibraryDefault the stub clears the file name; with it, the name becomes
        // library_default.jpg.
        call { deleteLiveStreamThumbnail(LIBRARY, id) }
        assertNull(call { getLiveStream(LIBRARY, id) }.thumbnailFileName)
        call { deleteLiveStreamThumbnail(LIBRARY, id, restoreLibraryDefault = true) }
        assertEquals("library_default.jpg", call { getLiveStream(LIBRARY, id) }.thumbnailFileName)
    }

    @Test
    fun listOnAnUnknownLibraryGivesAnEmptyPageAndOtherErrorsPropagate() {
        // Library 10 fails the stub's library check with HTTP 404. listLiveStreams is expected to
        // turn that into an empty page that echoes the requested page and size; with no arguments,
        // that page is page 1 with size 0.
        assertEquals(LiveStreamList(0, 3, 20, emptyList()), call { listLiveStreams(LIBRARY + 1, page = 3, itemsPerPage = 20) })
        assertEquals(LiveStreamList(0, 1, 0, emptyList()), call { listLiveStreams(LIBRARY + 1) })

        // An empty key gets HTTP 401 from the stub. Unlike the unknown library, this error must
        // still be thrown.
        val keyless = DefaultLiveStreamRepository(LiveStreamsApi("", stub.baseUrl))
        assertEquals(401, assertThrows(ClientException::class.java) { runBlocking { keyless.listLiveStreams(LIBRARY) } }.statusCode)
        // While unavailable is set, the stub answers 503 to every request, so the list call must
        // throw ServerException rather than give an empty page.
        stub.unavailable = true
        assertThrows(ServerException::class.java) { call { listLiveStreams(LIBRARY) } }
    }

    @Test
    fun deleteMapsClientAndServerErrors() {
        val missing = assertThrows(ClientException::class.java) { call { deleteLiveStream(LIBRARY, "nope") } }
        assertEquals(404, missing.statusCode)
        // Pins the start of the exception message, which names the client error and its status
        // code.
        assertTrue(missing.message!!.startsWith("Client error : 404"))

        stub.unavailable = true
        assertEquals(503, assertThrows(ServerException::class.java) { call { deleteLiveStream(LIBRARY, "nope") } }.statusCode)
    }

    private companion object {
        const val LIBRARY = 9L
        const val KEY = "live-key"
    }
}
