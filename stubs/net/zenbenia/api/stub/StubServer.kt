/*
 * Stand-in for the video platform's HTTP API server, which cannot be had here: the video and live
 * stream routes, the plain upload (PUT) and the resumable TUS upload that the library sends. It keeps
 * one library in memory, answers on a free 127.0.0.1 port, and computes every answer from its state.
 * It does not encode: "encoding" a video records the resolutions the library configures.
 */
package net.zenbenia.api.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import net.zenbenia.api.model.LiveStreamStatus
import net.zenbenia.api.model.SmartGenerateStatus
import net.zenbenia.api.model.VideoModelStatus
import net.zenbenia.api.model.VideoPlaybackSource
import org.openapitools.client.models.CaptionModel
import org.openapitools.client.models.CaptionModelAdd
import org.openapitools.client.models.CodecRenditionSizeModel
import org.openapitools.client.models.CreateLiveStreamModel
import org.openapitools.client.models.CreateVideoModel
import org.openapitools.client.models.FetchVideoRequest
import org.openapitools.client.models.LiveStreamModel
import org.openapitools.client.models.LiveStreamPlayDataModel
import org.openapitools.client.models.LiveStreamStatusModel
import org.openapitools.client.models.PaginationListOfLiveStreamModel
import org.openapitools.client.models.PaginationListOfVideoModel
import org.openapitools.client.models.ResolutionReference
import org.openapitools.client.models.SmartGenerateFeaturesStatusModel
import org.openapitools.client.models.SmartGenerateModel
import org.openapitools.client.models.StatusModel
import org.openapitools.client.models.StatusModelOfVideoResolutionsInfoModel
import org.openapitools.client.models.StatusModelOfVideoStorageSizeModel
import org.openapitools.client.models.ThumbnailListResponseModel
import org.openapitools.client.models.TranscribeSettings
import org.openapitools.client.models.UpdateLiveStreamModel
import org.openapitools.client.models.UpdateVideoModel
import org.openapitools.client.models.VideoHeatmapModel
import org.openapitools.client.models.VideoModel
import org.openapitools.client.models.VideoPlayDataModel
import org.openapitools.client.models.VideoResolutionsInfoModel
import org.openapitools.client.models.VideoStatisticsModel
import org.openapitools.client.models.VideoStorageSizeModel

/**
 * Keeps one library's videos, live streams and TUS uploads in maps and answers one request at a
 * time under a single lock: handle checks the AccessKey and library id on /library/ paths, picks
 * the first route whose regex and method match (a POST takes X-HTTP-Method-Override as its
 * method), and sends the handler's result as JSON, an empty 204 (200 for HEAD), or a StatusModel
 * error.
 */
class StubServer(val libraryId: Long, private val accessKey: String) : AutoCloseable {

    private class HttpError(val code: Int, message: String) : Exception(message)

    private class View(val at: String, val country: String, val watchedSeconds: Int)

    private class Video(var model: VideoModel) {
        var original: ByteArray? = null
        val thumbnails = mutableListOf<ByteArray>()
        val views = mutableListOf<View>()
        var transcribed = false
    }

    private class Stream(var model: LiveStreamModel) {
        val thumbnails = mutableListOf<ThumbnailListResponseModel>()
    }

    private class TusUpload(val videoId: String, val length: Long, val title: String?)

    private class Call(val exchange: HttpExchange, val groups: List<String>, val body: ByteArray) {
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        fun flag(name: String) = query[name].toBoolean()
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    }

    private class Route(val method: String, val pattern: Regex, val handle: Call.() -> Any?)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    private val videos = LinkedHashMap<String, Video>()
    private val streams = LinkedHashMap<String, Stream>()
    private val tusUploads = HashMap<String, TusUpload>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val tusEndpoint: String get() = "$baseUrl/tusupload"

    /** The library's player settings and configured resolutions, which tests may change. */
    var playerKeyColor = "#ff7f00"
    var playbackSpeeds = "0.5,1,1.5,2"
    var enabledResolutions = listOf("240p", "360p", "720p")

    /** While true, the server is down for maintenance and answers every request with 503. */
    @Volatile
    var unavailable = false

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start(): StubServer = apply { server.start() }

    override fun close() = server.stop(0)

    /** Records one viewing of a video: statistics and the heatmap are counted from these. */
    @Synchronized
    fun recordView(videoId: String, at: String, country: String, watchedSeconds: Int) {
        video(videoId).views += View(at, country, watchedSeconds)
    }

    /** The bytes received for a video so far, by either upload or fetch. */
    @Synchronized
    fun originalBytes(videoId: String): ByteArray? = videos[videoId]?.original

    @Synchronized
    fun videoCount(): Int = videos.size

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        try {
            if (unavailable) throw HttpError(503, "Down for maintenance")
            val method = exchange.requestMethod.let { if (it == "POST") exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: it else it }
            val path = exchange.requestURI.path
            if (path.startsWith("/library/")) {
                if (exchange.requestHeaders.getFirst("AccessKey") != accessKey) throw HttpError(401, "Invalid AccessKey")
                if (path.split('/')[2] != libraryId.toString()) throw HttpError(404, "Library not found")
            }
            val route = routes.firstNotNullOfOrNull { route ->
                route.pattern.matchEntire(path)?.takeIf { route.method == method }?.let { route to it.groupValues.drop(1) }
            } ?: throw HttpError(404, "No route $method $path")
            val answer = route.first.handle(Call(exchange, route.second, body))
            when {
                exchange.responseCode != -1 -> Unit
                answer == null || answer == Unit -> exchange.sendResponseHeaders(if (method == "HEAD") 200 else 204, -1)
                else -> respond(exchange, 200, answer)
            }
        } catch (error: HttpError) {
            respond(exchange, error.code, StatusModel(false, error.message, error.code))
        } catch (error: Exception) {
            respond(exchange, 500, StatusModel(false, error.toString(), 500))
        } finally {
            exchange.close()
        }
    }

    private fun respond(exchange: HttpExchange, code: Int, answer: Any) {
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, handle: Call.() -> Any?) =
        Route(method, Regex("/library/\\d+" + path.replace("{id}", "([^/]+)")), handle)

    private inline fun <reified T> Call.json(): T = gson.fromJson(String(body), T::class.java)

    private fun video(id: String) = videos[id] ?: throw HttpError(404, "Video $id not found")

    private fun stream(id: String) = streams[id] ?: throw HttpError(404, "Live stream $id not found")

    private fun ok(message: String = "OK") = StatusModel(true, message, 200)

    private fun failed(message: String, code: Int = 400) = StatusModel(false, message, code)

    private fun now() = Instant.now().toString()

    private fun resolutionsOf(video: Video) = video.model.availableResolutions.orEmpty().split(',').filter { it.isNotEmpty() }

    /** The video as served: counts and sizes are worked out from what is stored. */
    private fun Video.served(): VideoModel {
        val watched = views.sumOf { it.watchedSeconds.toLong() }
        return model.copy(
            views = views.size.toLong(),
            totalWatchTime = watched,
            averageWatchTime = if (views.isEmpty()) 0 else watched / views.size,
            storageSize = (original?.size ?: 0).toLong() + thumbnails.sumOf { it.size },
            hasOriginal = original != null,
            thumbnailCount = thumbnails.size,
        )
    }

    /** Keeps the bytes and records the video as encoded into [resolutions]. */
    private fun Video.store(bytes: ByteArray, resolutions: List<String> = enabledResolutions) {
        original = bytes
        model = model.copy(
            status = VideoModelStatus.FINISHED,
            availableResolutions = resolutions.joinToString(","),
            outputCodecs = model.outputCodecs ?: CODECS[0],
            encodeProgress = 100,
        )
    }

    private fun download(request: FetchVideoRequest): ByteArray = try {
        URL(request.url).openConnection().apply { request.headers?.forEach { (name, value) -> setRequestProperty(name, value) } }
            .getInputStream().use { it.readBytes() }
    } catch (e: Exception) {
        throw HttpError(400, "Could not fetch ${request.url}: ${e.message}")
    }

    private fun newVideo(title: String, collectionId: String?) = Video(
        VideoModel(
            videoLibraryId = libraryId,
            guid = UUID.randomUUID().toString(),
            title = title,
            collectionId = collectionId,
            dateUploaded = now(),
            status = VideoModelStatus.CREATED,
        ),
    ).also { videos[it.model.guid!!] = it }

    private fun playData(video: Video, query: Map<String, String>, withHeatmap: Boolean): VideoPlayDataModel {
        val resolutions = resolutionsOf(video)
        return VideoPlayDataModel(
            video = video.served(),
            libraryName = "Library $libraryId",
            captionsPath = "$baseUrl/cdn/${video.model.guid}/captions/",
            videoPlaylistUrl = "$baseUrl/cdn/${video.model.guid}/playlist.m3u8" + signing(query),
            thumbnailUrl = video.model.thumbnailFileName?.let { "$baseUrl/cdn/${video.model.guid}/$it" },
            playerKeyColor = playerKeyColor,
            playbackSpeeds = playbackSpeeds,
            tokenAuthEnabled = !query["token"].isNullOrEmpty(),
            showHeatmap = withHeatmap && video.views.isNotEmpty(),
            isPlayable = video.model.status == VideoModelStatus.FINISHED,
            isPlaylistPlayable = resolutions.isNotEmpty(),
            preferredPlaybackSource = if (resolutions.isNotEmpty()) VideoPlaybackSource.HLS else VideoPlaybackSource.ORIGINAL,
        )
    }

    /** A playlist asked for with a token carries it and its expiry. */
    private fun signing(query: Map<String, String>) =
        if (query["token"].isNullOrEmpty()) "" else "?token=${query["token"]}&expires=${query["expires"].orEmpty()}"

    private fun <T> page(items: List<T>, query: Map<String, String>): Triple<Int, Int, List<T>> {
        val page = query["page"]?.toInt() ?: 1
        val perPage = query["itemsPerPage"]?.toInt() ?: 100
        return Triple(page, perPage, items.drop((page - 1) * perPage).take(perPage))
    }

    /** A field left null keeps its value. */
    private fun Stream.update(change: UpdateLiveStreamModel) {
        model = model.copy(
            title = change.title ?: model.title,
            description = change.description ?: model.description,
            collectionId = change.collectionId ?: model.collectionId,
            public_ = change.`public` ?: model.public_,
            scheduledStartTime = change.scheduledStartTime ?: model.scheduledStartTime,
            scheduledEndTime = change.scheduledEndTime ?: model.scheduledEndTime,
            dvrEnabled = change.dvrEnabled ?: model.dvrEnabled,
            dvrWindowSeconds = change.dvrWindowSeconds ?: model.dvrWindowSeconds,
            recordVod = change.recordVod ?: model.recordVod,
            enableCountdown = change.enableCountdown ?: model.enableCountdown,
            rtmpOutputs = change.rtmpOutputs ?: model.rtmpOutputs,
            preStreamTrailerVideoId = change.preStreamTrailerVideoId ?: model.preStreamTrailerVideoId,
        )
    }

    private fun secondsSince(start: String?) = start?.let { Duration.between(Instant.parse(it), Instant.now()).seconds.toInt() }

    private val routes: List<Route> = listOf(
        route("GET", "/videos") {
            val search = query["search"].orEmpty()
            val collection = query["collection"].orEmpty()
            val found = videos.values.map { it.served() }
                .filter { search.isEmpty() || it.title.orEmpty().contains(search, ignoreCase = true) }
                .filter { collection.isEmpty() || it.collectionId == collection }
                .sortedBy { if (query["orderBy"] == "title") it.title else it.dateUploaded }
            val (page, perPage, items) = page(found, query)
            PaginationListOfVideoModel(found.size.toLong(), page.toLong(), perPage, items)
        },
        route("POST", "/videos") { json<CreateVideoModel>().let { newVideo(it.title, it.collectionId).served() } },
        route("POST", "/videos/fetch") {
            val request = json<FetchVideoRequest>()
            try {
                val bytes = download(request)
                newVideo(request.title ?: request.url.substringAfterLast('/'), query["collectionId"]).store(bytes)
                ok("Video fetched")
            } catch (e: HttpError) {
                failed(e.message!!)
            }
        },
        route("GET", "/videos/{id}") { video(groups[0]).served() },
        route("POST", "/videos/{id}") {
            val video = video(groups[0])
            val change = json<UpdateVideoModel>()
            video.model = video.model.copy(
                title = change.title ?: video.model.title,
                collectionId = change.collectionId ?: video.model.collectionId,
                chapters = change.chapters?.filterNotNull() ?: video.model.chapters,
                moments = change.moments?.filterNotNull() ?: video.model.moments,
                metaTags = change.metaTags?.filterNotNull() ?: video.model.metaTags,
            )
            ok()
        },
        route("PUT", "/videos/{id}") { video(groups[0]).store(body); ok("Uploaded ${body.size} bytes") },
        route("DELETE", "/videos/{id}") { videos.remove(video(groups[0]).model.guid); ok() },
        route("GET", "/videos/{id}/play") { playData(video(groups[0]), query, withHeatmap = false) },
        route("GET", "/videos/{id}/play/heatmap") { playData(video(groups[0]), query, withHeatmap = true) },
        route("GET", "/videos/{id}/heatmap") {
            val counts = sortedMapOf<Int, Int>()
            video(groups[0]).views.forEach { view -> repeat(view.watchedSeconds) { counts.merge(it, 1, Int::plus) } }
            VideoHeatmapModel(counts.mapKeys { it.key.toString() })
        },
        route("GET", "/statistics") {
            val from = query["dateFrom"]
            val to = query["dateTo"]
            val views = (query["videoGuid"]?.let { listOf(video(it)) } ?: videos.values).flatMap { it.views }
                .filter { from == null || it.at >= from }
                .filter { to == null || it.at.take(to.length) <= to }
            val bucket = { view: View -> if (flag("hourly")) view.at.take(13) else view.at.take(10) }
            VideoStatisticsModel(
                viewsChart = views.groupingBy(bucket).eachCount().mapValues { it.value.toLong() },
                watchTimeChart = views.groupBy(bucket).mapValues { (_, v) -> v.sumOf { it.watchedSeconds.toLong() } },
                countryViewCounts = views.groupingBy { it.country }.eachCount().mapValues { it.value.toLong() },
                countryWatchTime = views.groupBy { it.country }.mapValues { (_, v) -> v.sumOf { it.watchedSeconds.toLong() } },
            )
        },
        route("GET", "/videos/{id}/resolutions") {
            val video = video(groups[0])
            val resolutions = resolutionsOf(video)
            if (resolutions.isEmpty()) {
                StatusModelOfVideoResolutionsInfoModel(false, "Video ${video.model.guid} has not been encoded", 400)
            } else {
                StatusModelOfVideoResolutionsInfoModel(
                    true, "OK", 200,
                    VideoResolutionsInfoModel(
                        videoId = video.model.guid,
                        videoLibraryId = libraryId,
                        availableResolutions = resolutions,
                        configuredResolutions = enabledResolutions,
                        playlistResolutions = resolutions.map { ResolutionReference(it, "$it/video.m3u8") },
                        hasOriginal = video.original != null,
                    ),
                )
            }
        },
        route("GET", "/videos/{id}/storage") {
            val video = video(groups[0])
            val size = (video.original?.size ?: 0).toLong()
            val codecs = video.model.outputCodecs.orEmpty().split(',').filter { it.isNotEmpty() }
            StatusModelOfVideoStorageSizeModel(
                true, "OK", 200,
                VideoStorageSizeModel(
                    // The stub does not transcode, so each rendition holds the original's bytes.
                    encoded = codecs.flatMap { codec -> resolutionsOf(video).map { "$codec/$it" to CodecRenditionSizeModel(codec, it, size) } }.toMap(),
                    thumbnails = video.thumbnails.sumOf { it.size.toLong() },
                    originals = size,
                    calculatedAt = now(),
                ),
            )
        },
        route("POST", "/videos/{id}/thumbnail") {
            val video = video(groups[0])
            val url = query["thumbnailUrl"]
            if (url == null) video.thumbnails += body
            video.model = video.model.copy(thumbnailFileName = url?.substringAfterLast('/') ?: "thumbnail_${video.thumbnails.size}.jpg")
            ok()
        },
        route("POST", "/videos/{id}/fetch") {
            val video = video(groups[0])
            try {
                val resolutions = query["enabledResolutions"].orEmpty().split(',').filter { it.isNotEmpty() }
                video.store(download(json()), resolutions.ifEmpty { enabledResolutions })
                query["collectionId"]?.let { video.model = video.model.copy(collectionId = it) }
                ok("Video fetched")
            } catch (e: HttpError) {
                failed(e.message!!)
            }
        },
        route("POST", "/videos/{id}/captions/{id}") {
            val video = video(groups[0])
            val caption = json<CaptionModelAdd>()
            val version = video.model.captions.orEmpty().firstOrNull { it.srclang == groups[1] }?.version ?: 0
            video.model = video.model.copy(
                captions = video.model.captions.orEmpty().filter { it.srclang != groups[1] } + CaptionModel(groups[1], caption.label, version + 1),
            )
            ok()
        },
        route("DELETE", "/videos/{id}/captions/{id}") {
            val video = video(groups[0])
            val captions = video.model.captions.orEmpty()
            if (captions.none { it.srclang == groups[1] }) {
                failed("No caption in '${groups[1]}'", 404)
            } else {
                video.model = video.model.copy(captions = captions.filter { it.srclang != groups[1] })
                ok()
            }
        },
        route("POST", "/videos/{id}/reencode") {
            video(groups[0]).apply { model = model.copy(availableResolutions = enabledResolutions.joinToString(",")) }.served()
        },
        route("POST", "/videos/{id}/outputs/{id}") {
            val video = video(groups[0])
            val codec = CODECS.getOrNull(groups[1].toInt()) ?: throw HttpError(400, "Unknown codec ${groups[1]}")
            val codecs = video.model.outputCodecs.orEmpty().split(',').filter { it.isNotEmpty() }
            video.model = video.model.copy(outputCodecs = (codecs - codec + codec).joinToString(","))
            video.served()
        },
        route("POST", "/videos/{id}/repackage") {
            video(groups[0]).apply { if (!flag("keepOriginalFiles")) original = null }.served()
        },
        route("POST", "/videos/{id}/resolutions/cleanup") {
            val video = video(groups[0])
            val present = resolutionsOf(video)
            val listed = query["resolutionsToDelete"].orEmpty().split(',')
            val doomed = present.filter {
                it in listed || flag("deleteAllResolutions") || (flag("deleteNonConfiguredResolutions") && it !in enabledResolutions)
            }
            if (flag("dryRun")) return@route ok("Would delete: ${doomed.joinToString(",")}")
            video.model = video.model.copy(availableResolutions = (present - doomed.toSet()).joinToString(","))
            if (flag("deleteOriginal")) video.original = null
            if (flag("deleteMp4Files")) video.model = video.model.copy(hasMP4Fallback = false)
            ok("Deleted: ${doomed.joinToString(",")}")
        },
        route("POST", "/videos/{id}/smart") {
            val video = video(groups[0])
            val request = json<SmartGenerateModel>()
            val queued = { wanted: Boolean? -> SmartGenerateStatus.QUEUED.takeIf { wanted == true } }
            val features = SmartGenerateFeaturesStatusModel(
                queued(request.generateTitle), queued(request.generateDescription),
                queued(request.generateChapters), queued(request.generateMoments),
            )
            video.model = video.model.copy(smartGenerateStatus = SmartGenerateStatus.QUEUED, smartGenerateFeaturesStatus = features)
            ok()
        },
        route("POST", "/videos/{id}/transcribe") {
            val video = video(groups[0])
            if (video.transcribed && !flag("force")) return@route failed("Video is already transcribed")
            val settings = json<TranscribeSettings>()
            val languages = settings.targetLanguages ?: listOfNotNull(settings.sourceLanguage)
            video.model = video.model.copy(
                captions = video.model.captions.orEmpty().filter { it.srclang !in languages } + languages.map { CaptionModel(it, "$it (transcribed)", 1) },
            )
            video.transcribed = true
            ok()
        },
        route("GET", "/live") {
            val search = query["search"].orEmpty()
            val found = streams.values.map { it.model }
                .filter { search.isEmpty() || it.title.orEmpty().contains(search, ignoreCase = true) }
                .filter { query["collectionId"] == null || it.collectionId == query["collectionId"] }
                .sortedBy { if (query["orderBy"] == "title") it.title else it.dateCreated }
            val (page, perPage, items) = page(found, query)
            PaginationListOfLiveStreamModel(found.size.toLong(), page.toLong(), perPage, items)
        },
        route("POST", "/live") {
            val request = json<CreateLiveStreamModel>()
            val guid = UUID.randomUUID().toString()
            val stream = Stream(
                LiveStreamModel(
                    videoLibraryId = libraryId,
                    guid = guid,
                    status = LiveStreamStatus.OFFLINE,
                    dateCreated = now(),
                    streamKey = UUID.randomUUID().toString(),
                    playbackUrlHls = "$baseUrl/cdn/live/$guid/playlist.m3u8",
                ),
            )
            stream.update(
                UpdateLiveStreamModel(
                    request.title, request.description, request.collectionId, request.dvrEnabled, request.dvrWindowSeconds,
                    request.recordVod, request.scheduledStartTime, request.scheduledEndTime, request.`public`,
                    request.enableCountdown, request.preStreamTrailerVideoId, request.rtmpOutputs,
                ),
            )
            streams[guid] = stream
            stream.model
        },
        route("GET", "/live/{id}") { stream(groups[0]).model },
        route("PUT", "/live/{id}") { stream(groups[0]).update(json()) },
        route("DELETE", "/live/{id}") { streams.remove(stream(groups[0]).model.guid); Unit },
        route("POST", "/live/{id}/start") {
            stream(groups[0]).apply { model = model.copy(status = LiveStreamStatus.LIVE, startedAt = now(), endedAt = null) }.model
        },
        route("POST", "/live/{id}/stop") {
            stream(groups[0]).apply {
                model = model.copy(status = LiveStreamStatus.ENDED, endedAt = now(), durationSeconds = secondsSince(model.startedAt))
            }.model
        },
        route("GET", "/live/{id}/status") {
            val stream = stream(groups[0]).model
            val live = stream.status == LiveStreamStatus.LIVE
            LiveStreamStatusModel(
                readyToStart = !live,
                primaryLive = live,
                duration = if (live) secondsSince(stream.startedAt) else null,
                statusTimeUtc = now(),
            )
        },
        route("GET", "/live/{id}/play") {
            val stream = stream(groups[0]).model
            LiveStreamPlayDataModel(
                liveStream = stream,
                libraryName = "Library $libraryId",
                videoPlaylistUrl = stream.playbackUrlHls + signing(query),
                playerKeyColor = playerKeyColor,
                playbackSpeeds = playbackSpeeds,
                tokenAuthEnabled = !query["token"].isNullOrEmpty(),
            )
        },
        route("GET", "/live/{id}/thumbnails") {
            stream(groups[0]).thumbnails
                .filter { query["from"] == null || it.timestamp!! >= query["from"]!! }
                .filter { query["to"] == null || it.timestamp!! <= query["to"]!! }
                .take(query["limit"]?.toInt() ?: Int.MAX_VALUE)
        },
        route("POST", "/live/{id}/thumbnail") {
            val stream = stream(groups[0])
            val extension = header("Content-Type")?.substringAfter('/', "jpg")?.substringBefore(';') ?: "jpg"
            val url = query["thumbnailUrl"] ?: "$baseUrl/cdn/live/${stream.model.guid}/thumbnail_${stream.thumbnails.size + 1}.$extension"
            stream.thumbnails += ThumbnailListResponseModel(url, now())
            stream.model = stream.model.copy(thumbnailFileName = url.substringAfterLast('/'), thumbnailUpdatedAt = now())
            ok()
        },
        route("DELETE", "/live/{id}/thumbnail") {
            stream(groups[0]).apply {
                model = model.copy(thumbnailFileName = if (flag("restoreLibraryDefault")) LIBRARY_THUMBNAIL else null, thumbnailUpdatedAt = now())
            }
            Unit
        },
        Route("POST", Regex("/tusupload")) {
            val videoId = checkSignature()
            val metadata = header("Upload-Metadata").orEmpty().split(',').filter { ' ' in it }
                .associate { it.substringBefore(' ') to String(Base64.getDecoder().decode(it.substringAfter(' '))) }
            val id = UUID.randomUUID().toString()
            tusUploads[id] = TusUpload(videoId, header("Upload-Length")!!.toLong(), metadata["title"])
            video(videoId).original = ByteArray(0)
            exchange.responseHeaders.set("Location", "/tusupload/$id")
            exchange.sendResponseHeaders(201, -1)
        },
        Route("HEAD", Regex("/tusupload/([^/]+)")) {
            val upload = tusUpload(this)
            exchange.responseHeaders.set("Upload-Offset", video(upload.videoId).original!!.size.toString())
            exchange.responseHeaders.set("Upload-Length", upload.length.toString())
        },
        Route("PATCH", Regex("/tusupload/([^/]+)")) {
            val upload = tusUpload(this)
            val video = video(upload.videoId)
            val received = video.original!!
            if (header("Upload-Offset")?.toLong() != received.size.toLong()) throw HttpError(409, "Offset does not match ${received.size}")
            video.original = received + body
            if (video.original!!.size.toLong() == upload.length) {
                video.store(video.original!!)
                upload.title?.let { video.model = video.model.copy(title = it) }
            }
            exchange.responseHeaders.set("Upload-Offset", video.original!!.size.toString())
            Unit
        },
    )

    /** A TUS request carries its video and library, signed with the access key until it expires. */
    private fun Call.checkSignature(): String {
        val videoId = header("VideoId").orEmpty()
        val expire = header("AuthorizationExpire").orEmpty()
        val expected = MessageDigest.getInstance("SHA-256").digest("$libraryId$accessKey$expire$videoId".toByteArray())
            .joinToString("") { "%02x".format(it) }
        val valid = header("LibraryId") == libraryId.toString() && header("AuthorizationSignature") == expected &&
            (expire.toLongOrNull() ?: 0) > Instant.now().epochSecond
        if (!valid) throw HttpError(401, "Invalid upload signature")
        return videoId
    }

    private fun tusUpload(call: Call): TusUpload {
        val upload = tusUploads[call.groups[0]] ?: throw HttpError(404, "Upload not found")
        if (call.checkSignature() != upload.videoId) throw HttpError(401, "Upload of another video")
        return upload
    }

    private companion object {
        val CODECS = listOf("x264", "vp9", "hevc", "av1")
        const val LIBRARY_THUMBNAIL = "library_default.jpg"
    }
}
