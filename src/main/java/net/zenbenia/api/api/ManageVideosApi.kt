/*
 * Maps each video operation of a library to one HTTP request through ApiClient.request: the method
 * and path name the operation, a query map carries optional flags, and a model, when present, goes
 * as the body. Most calls answer with a StatusModel, whose success flag a 2xx answer does not
 * settle; requireSuccess in the error package turns an unsuccessful one into a BunnyError. Reads
 * and the re-encode and repackage calls return their own models. Authentication and base URL come
 * from the ApiClient constructor and are shared by every call.
 */
package net.zenbenia.api.api

import java.io.File
import net.zenbenia.api.BuildConfig
import okhttp3.RequestBody.Companion.asRequestBody
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.models.CaptionModelAdd
import org.openapitools.client.models.CreateVideoModel
import org.openapitools.client.models.EncoderOutputCodec
import org.openapitools.client.models.FetchVideoRequest
import org.openapitools.client.models.PaginationListOfVideoModel
import org.openapitools.client.models.SmartGenerateModel
import org.openapitools.client.models.StatusModel
import org.openapitools.client.models.StatusModelOfVideoResolutionsInfoModel
import org.openapitools.client.models.StatusModelOfVideoStorageSizeModel
import org.openapitools.client.models.TranscribeSettings
import org.openapitools.client.models.UpdateVideoModel
import org.openapitools.client.models.VideoHeatmapModel
import org.openapitools.client.models.VideoModel
import org.openapitools.client.models.VideoPlayDataModel
import org.openapitools.client.models.VideoStatisticsModel

/**
 * The video calls of a library. Each call blocks; a 4xx throws ClientException, a 5xx ServerException.
 */
class ManageVideosApi(accessKey: String, baseUrl: String = BuildConfig.BASE_API) : ApiClient(baseUrl, accessKey) {

    /**
     * The collection filter is sent under the key collection here, not collectionId as on live
     * streams.
     */
    fun videoList(libraryId: Long, page: Int?, itemsPerPage: Int?, search: String?, collection: String?, orderBy: String?): PaginationListOfVideoModel =
        request("GET", "/library/$libraryId/videos", mapOf("page" to page, "itemsPerPage" to itemsPerPage, "search" to search, "collection" to collection, "orderBy" to orderBy))

    fun videoGetVideo(libraryId: Long, videoId: String): VideoModel =
        request("GET", "/library/$libraryId/videos/$videoId")

    fun videoCreateVideo(libraryId: Long, createVideoModel: CreateVideoModel): VideoModel =
        request("POST", "/library/$libraryId/videos", body = createVideoModel)

    /**
     * Updating POSTs to the same path that videoGetVideo reads with GET.
     */
    fun videoUpdateVideo(libraryId: Long, videoId: String, updateVideoModel: UpdateVideoModel): StatusModel =
        request("POST", "/library/$libraryId/videos/$videoId", body = updateVideoModel)

    fun videoDeleteVideo(libraryId: Long, videoId: String): StatusModel =
        request("DELETE", "/library/$libraryId/videos/$videoId")

    fun videoGetVideoPlayData(libraryId: Long, videoId: String, token: String?, expires: Long?): VideoPlayDataModel =
        request("GET", "/library/$libraryId/videos/$videoId/play", mapOf("token" to token, "expires" to expires))

    fun videoGetVideoHeatmap(libraryId: Long, videoId: String): VideoHeatmapModel =
        request("GET", "/library/$libraryId/videos/$videoId/heatmap")

    /**
     * Unlike videoGetVideoHeatmap, this returns play data, from the play/heatmap path and with the
     * same token and expires query as videoGetVideoPlayData.
     */
    fun videoGetVideoHeatmapData(libraryId: Long, videoId: String, token: String?, expires: Long?): VideoPlayDataModel =
        request("GET", "/library/$libraryId/videos/$videoId/play/heatmap", mapOf("token" to token, "expires" to expires))

    /**
     * Statistics are library-wide by path; one video is chosen only through the videoGuid query
     * value.
     */
    fun videoGetVideoStatistics(libraryId: Long, dateFrom: String?, dateTo: String?, hourly: Boolean?, videoGuid: String?): VideoStatisticsModel =
        request("GET", "/library/$libraryId/statistics", mapOf("dateFrom" to dateFrom, "dateTo" to dateTo, "hourly" to hourly, "videoGuid" to videoGuid))

    fun videoGetVideoResolutions(libraryId: Long, videoId: String): StatusModelOfVideoResolutionsInfoModel =
        request("GET", "/library/$libraryId/videos/$videoId/resolutions")

    fun videoGetVideoStorageSize(libraryId: Long, videoId: String): StatusModelOfVideoStorageSizeModel =
        request("GET", "/library/$libraryId/videos/$videoId/storage")

    /**
     * The file's bytes become the raw body through asRequestBody with no content type set, not a
     * multipart form.
     */
    fun videoSetThumbnail(libraryId: Long, videoId: String, body: File): StatusModel =
        request("POST", "/library/$libraryId/videos/$videoId/thumbnail", body = body.asRequestBody())

    /**
     * The fourth positional argument to request is the body, so the fetch request travels as the
     * body while collectionId and thumbnailTime go in the query.
     */
    fun videoFetchNewVideo(libraryId: Long, fetchVideoRequest: FetchVideoRequest, collectionId: String?, thumbnailTime: Int?): StatusModel =
        request("POST", "/library/$libraryId/videos/fetch", mapOf("collectionId" to collectionId, "thumbnailTime" to thumbnailTime), fetchVideoRequest)

    /**
     * Fetches into an existing video id; enabledResolutions is one string, so a caller holding a
     * list has to join it first.
     */
    fun videoFetchVideo(
        libraryId: Long,
        videoId: String,
        fetchVideoRequest: FetchVideoRequest,
        collectionId: String?,
        enabledResolutions: String?,
        lowPriority: Boolean?,
        thumbnailTime: Int?,
    ): StatusModel = request(
        "POST",
        "/library/$libraryId/videos/$videoId/fetch",
        mapOf("collectionId" to collectionId, "enabledResolutions" to enabledResolutions, "lowPriority" to lowPriority, "thumbnailTime" to thumbnailTime),
        fetchVideoRequest,
    )

    /**
     * The language code goes in the path, and the caption itself goes in the body.
     */
    fun videoAddCaption(libraryId: Long, videoId: String, srclang: String, captionModelAdd: CaptionModelAdd): StatusModel =
        request("POST", "/library/$libraryId/videos/$videoId/captions/$srclang", body = captionModelAdd)

    fun videoDeleteCaption(libraryId: Long, videoId: String, srclang: String): StatusModel =
        request("DELETE", "/library/$libraryId/videos/$videoId/captions/$srclang")

    /**
     * Re-encoding answers with the updated VideoModel rather than a status.
     */
    fun videoReencodeVideo(libraryId: Long, videoId: String): VideoModel =
        request("POST", "/library/$libraryId/videos/$videoId/reencode")

    /**
     * The codec enters the path as its toString() renders it.
     */
    fun videoReencodeUsingCodec(libraryId: Long, videoId: String, outputCodecId: EncoderOutputCodec): VideoModel =
        request("POST", "/library/$libraryId/videos/$videoId/outputs/$outputCodecId")

    fun videoRepackage(libraryId: Long, videoId: String, keepOriginalFiles: Boolean?): VideoModel =
        request("POST", "/library/$libraryId/videos/$videoId/repackage", mapOf("keepOriginalFiles" to keepOriginalFiles))

    /**
     * The parameter resolutions is sent under the query key resolutionsToDelete; every option is a
     * query value and the POST carries no body.
     */
    fun videoDeleteResolutions(
        libraryId: Long,
        videoId: String,
        resolutions: String?,
        deleteNonConfiguredResolutions: Boolean?,
        deleteAllResolutions: Boolean?,
        deleteOriginal: Boolean?,
        deleteMp4Files: Boolean?,
        dryRun: Boolean?,
    ): StatusModel = request(
        "POST",
        "/library/$libraryId/videos/$videoId/resolutions/cleanup",
        mapOf(
            "resolutionsToDelete" to resolutions,
            "deleteNonConfiguredResolutions" to deleteNonConfiguredResolutions,
            "deleteAllResolutions" to deleteAllResolutions,
            "deleteOriginal" to deleteOriginal,
            "deleteMp4Files" to deleteMp4Files,
            "dryRun" to dryRun,
        ),
    )

    fun videoSmartGenerate(libraryId: Long, videoId: String, smartGenerateModel: SmartGenerateModel): StatusModel =
        request("POST", "/library/$libraryId/videos/$videoId/smart", body = smartGenerateModel)

    /**
     * force is a query value, while the languages and other settings travel in the body.
     */
    fun videoTranscribeVideo(libraryId: Long, videoId: String, force: Boolean?, transcribeSettings: TranscribeSettings): StatusModel =
        request("POST", "/library/$libraryId/videos/$videoId/transcribe", mapOf("force" to force), transcribeSettings)
}
