/*
 * Turns the blocking LiveStreamsApi into suspend functions that return domain types: each public
 * method builds a block from the repository itself and its arguments and hands it to inBackground,
 * which runs it on Dispatchers.IO. Through the repository a block reaches liveStreamsApi and the
 * internal mappers, which translate generated response models into LiveStream, LiveStreamList,
 * LiveStreamThumbnail and LiveStreamPlayData, and a LiveStreamCreateRequest into the create or
 * update model. The repository holds no state besides the API.
 */
package net.zenbenia.api.livestream.data

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zenbenia.api.api.LiveStreamsApi
import net.zenbenia.api.livestream.domain.model.LiveStream
import net.zenbenia.api.livestream.domain.model.LiveStreamCreateRequest
import net.zenbenia.api.livestream.domain.model.LiveStreamIngestStatus
import net.zenbenia.api.livestream.domain.model.LiveStreamList
import net.zenbenia.api.livestream.domain.model.LiveStreamPlayData
import net.zenbenia.api.livestream.domain.model.LiveStreamThumbnail
import org.openapitools.client.models.CreateLiveStreamModel
import org.openapitools.client.models.LiveStreamModel
import org.openapitools.client.models.LiveStreamPlayDataModel
import org.openapitools.client.models.PaginationListOfLiveStreamModel
import org.openapitools.client.models.ThumbnailListResponseModel
import org.openapitools.client.models.UpdateLiveStreamModel

/**
 * Live stream calls of a library. Each call runs its block off the caller's thread; failures
 * propagate as the API's ClientException and ServerException.
 */
class DefaultLiveStreamRepository(val liveStreamsApi: LiveStreamsApi) {

    /**
     * Every filter defaults to null and is passed on as such.
     */
    suspend fun listLiveStreams(
        libraryId: Long,
        page: Int? = null,
        itemsPerPage: Int? = null,
        search: String? = null,
        orderBy: String? = null,
        collectionId: String? = null,
    ): LiveStreamList = inBackground(ListLiveStreamsBlock(this, libraryId, page, itemsPerPage, search, orderBy, collectionId))

    suspend fun getLiveStream(libraryId: Long, streamId: String): LiveStream =
        inBackground(GetLiveStreamBlock(this, libraryId, streamId))

    suspend fun createLiveStream(libraryId: Long, request: LiveStreamCreateRequest): LiveStream =
        inBackground(CreateLiveStreamBlock(this, libraryId, request))

    suspend fun deleteLiveStream(libraryId: Long, streamId: String): Unit =
        inBackground(DeleteLiveStreamBlock(this, libraryId, streamId))

    suspend fun getLiveStreamStatus(libraryId: Long, streamId: String): LiveStreamIngestStatus =
        inBackground(GetLiveStreamStatusBlock(this, libraryId, streamId))

    /**
     * The token is required here although the API accepts null; expires may stay null.
     */
    suspend fun fetchLiveStreamPlayData(libraryId: Long, streamId: String, token: String, expires: Long? = null): LiveStreamPlayData =
        inBackground(FetchLiveStreamPlayDataBlock(this, libraryId, streamId, token, expires))

    suspend fun listLiveStreamThumbnails(
        libraryId: Long,
        streamId: String,
        limit: Int? = null,
        from: String? = null,
        to: String? = null,
    ): List<LiveStreamThumbnail> = inBackground(ListLiveStreamThumbnailsBlock(this, libraryId, streamId, limit, from, to))

    /**
     * restoreLibraryDefault defaults to false rather than null, so a value is always passed on.
     */
    suspend fun deleteLiveStreamThumbnail(libraryId: Long, streamId: String, restoreLibraryDefault: Boolean = false): Unit =
        inBackground(DeleteLiveStreamThumbnailBlock(this, libraryId, streamId, restoreLibraryDefault))

    /**
     * withContext moves the blocking HTTP call onto the IO dispatcher and rethrows whatever the
     * block throws in the caller, so ClientException and ServerException reach the caller
     * unwrapped.
     */
    internal suspend fun <T> inBackground(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * Delegates to the top-level extension so blocks can map through the repository.
     */
    internal fun toDomain(dto: LiveStreamModel): LiveStream = dto.toDomain()

    /**
     * Missing paging fields fall back to 0 items, page 1 and 0 per page, and missing items to an
     * empty list; a response holding two streams but no totalItems therefore reports totalItems 0
     * next to two items.
     */
    internal fun toDomain(dto: PaginationListOfLiveStreamModel): LiveStreamList = LiveStreamList(
        totalItems = dto.totalItems ?: 0,
        currentPage = dto.currentPage ?: 1,
        itemsPerPage = dto.itemsPerPage ?: 0,
        items = dto.items?.map { it.toDomain() } ?: emptyList(),
    )

    /**
     * Only url and timestamp are kept from each thumbnail.
     */
    internal fun toDomain(dto: ThumbnailListResponseModel): LiveStreamThumbnail = LiveStreamThumbnail(dto.url, dto.timestamp)

    /**
     * Copies the play data field for field; the nested stream is mapped only when present and
     * stays null otherwise.
     */
    internal fun toDomain(dto: LiveStreamPlayDataModel): LiveStreamPlayData = with(dto) {
        LiveStreamPlayData(
            liveStream = liveStream?.toDomain(),
            libraryName = libraryName,
            captionsPath = captionsPath,
            seekPath = seekPath,
            thumbnailUrl = thumbnailUrl,
            fallbackUrl = fallbackUrl,
            videoPlaylistUrl = videoPlaylistUrl,
            originalUrl = originalUrl,
            previewUrl = previewUrl,
            controls = controls,
            enableDRM = enableDRM,
            drmVersion = drmVersion,
            playerKeyColor = playerKeyColor,
            vastTagUrl = vastTagUrl,
            viAiPublisherId = viAiPublisherId,
            captionsFontSize = captionsFontSize,
            captionsFontColor = captionsFontColor,
            captionsBackground = captionsBackground,
            uiLanguage = uiLanguage,
            allowEarlyPlay = allowEarlyPlay,
            tokenAuthEnabled = tokenAuthEnabled,
            enableMP4Fallback = enableMP4Fallback,
            showHeatmap = showHeatmap,
            fontFamily = fontFamily,
            playbackSpeeds = playbackSpeeds,
            widevineMinClientSecurityLevel = widevineMinClientSecurityLevel,
            zoneTier = zoneTier,
            rememberPlayerPosition = rememberPlayerPosition,
            enableCompactControls = enableCompactControls,
        )
    }

    /**
     * The domain's isPublic becomes the model's public property, backquoted in the named argument.
     */
    internal fun toCreateDto(request: LiveStreamCreateRequest): CreateLiveStreamModel = with(request) {
        CreateLiveStreamModel(
            title = title,
            description = description,
            collectionId = collectionId,
            dvrEnabled = dvrEnabled,
            dvrWindowSeconds = dvrWindowSeconds,
            recordVod = recordVod,
            scheduledStartTime = scheduledStartTime,
            scheduledEndTime = scheduledEndTime,
            `public` = isPublic,
            enableCountdown = enableCountdown,
            rtmpOutputs = rtmpOutputs,
            preStreamTrailerVideoId = preStreamTrailerVideoId,
        )
    }
}

/**
 * The read model names the flag public_, which maps back to isPublic.
 */
internal fun LiveStreamModel.toDomain(): LiveStream = LiveStream(
    videoLibraryId = videoLibraryId,
    guid = guid,
    title = title,
    description = description,
    category = category,
    collectionId = collectionId,
    isPublic = public_,
    status = status,
    dateCreated = dateCreated,
    scheduledStartTime = scheduledStartTime,
    scheduledEndTime = scheduledEndTime,
    startedAt = startedAt,
    endedAt = endedAt,
    durationSeconds = durationSeconds,
    streamKey = streamKey,
    playbackUrlHls = playbackUrlHls,
    dvrEnabled = dvrEnabled,
    dvrWindowSeconds = dvrWindowSeconds,
    recordVod = recordVod,
    availableResolutions = availableResolutions,
    width = width,
    height = height,
    framerate = framerate,
    ingestRegion = ingestRegion,
    peakConcurrentViewers = peakConcurrentViewers,
    totalViewerSeconds = totalViewerSeconds,
    thumbnailFileName = thumbnailFileName,
    thumbnailUpdatedAt = thumbnailUpdatedAt,
    enableCountdown = enableCountdown,
    rtmpOutputs = rtmpOutputs,
    preStreamTrailerVideoId = preStreamTrailerVideoId,
    ingestEndpoints = ingestEndpoints,
)

/**
 * Builds an update from a create request, copying every field including nulls, so a request built
 * with only a title, like LiveStreamCreateRequest(title = "Launch day"), yields a model whose
 * other fields are all null; how the server treats those nulls is not decided here.
 */
internal fun LiveStreamCreateRequest.toUpdateDto(): UpdateLiveStreamModel = UpdateLiveStreamModel(
    title = title,
    description = description,
    collectionId = collectionId,
    dvrEnabled = dvrEnabled,
    dvrWindowSeconds = dvrWindowSeconds,
    recordVod = recordVod,
    scheduledStartTime = scheduledStartTime,
    scheduledEndTime = scheduledEndTime,
    `public` = isPublic,
    enableCountdown = enableCountdown,
    preStreamTrailerVideoId = preStreamTrailerVideoId,
    rtmpOutputs = rtmpOutputs,
)

/**
 * The thumbnail URL travels as a query value, form-encoded as on the video side.
 */
internal fun setThumbnailRequestUrl(baseUrl: String, libraryId: Long, streamId: String, thumbnailUrl: String): String =
    "$baseUrl/library/$libraryId/live/$streamId/thumbnail?thumbnailUrl=${URLEncoder.encode(thumbnailUrl, Charsets.UTF_8.name())}"
