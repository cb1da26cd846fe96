/*
 * Maps each live stream operation to one HTTP request through ApiClient.request, with the library
 * id and stream id in the path and optional filters in a query map, all relative to the base URL
 * given at construction (BuildConfig.BASE_API by default). The access key and base URL are handed
 * to ApiClient once and shared by every call; these methods keep no state of their own.
 */
package net.zenbenia.api.api

import net.zenbenia.api.BuildConfig
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ApiResponse
import org.openapitools.client.models.CreateLiveStreamModel
import org.openapitools.client.models.LiveStreamModel
import org.openapitools.client.models.LiveStreamPlayDataModel
import org.openapitools.client.models.LiveStreamStatusModel
import org.openapitools.client.models.PaginationListOfLiveStreamModel
import org.openapitools.client.models.ThumbnailListResponseModel
import org.openapitools.client.models.UpdateLiveStreamModel

/**
 * The live stream calls of a library. Each call blocks; a 4xx throws ClientException, a 5xx
 * ServerException, except liveStreamDeleteWithHttpInfo, which returns the raw answer.
 */
class LiveStreamsApi(accessKey: String, baseUrl: String = BuildConfig.BASE_API) : ApiClient(baseUrl, accessKey) {

    /**
     * Query keys are named as sent; here the collection filter is collectionId, while the video
     * list sends it as collection.
     */
    fun liveStreamList(libraryId: Long, page: Int?, itemsPerPage: Int?, search: String?, orderBy: String?, collectionId: String?): PaginationListOfLiveStreamModel =
        request("GET", "/library/$libraryId/live", mapOf("page" to page, "itemsPerPage" to itemsPerPage, "search" to search, "orderBy" to orderBy, "collectionId" to collectionId))

    fun liveStreamGetByStreamId(libraryId: Long, streamId: String): LiveStreamModel =
        request("GET", "/library/$libraryId/live/$streamId")

    fun liveStreamCreate(libraryId: Long, createLiveStreamModel: CreateLiveStreamModel): LiveStreamModel =
        request("POST", "/library/$libraryId/live", body = createLiveStreamModel)

    /**
     * Updates use PUT with the update model, unlike video updates, which POST.
     */
    fun liveStreamUpdate(libraryId: Long, streamId: String, updateLiveStreamModel: UpdateLiveStreamModel): Unit =
        request("PUT", "/library/$libraryId/live/$streamId", body = updateLiveStreamModel)

    /**
     * Since the raw answer comes back instead of an exception, the caller must read its status to
     * learn whether the delete worked.
     */
    fun liveStreamDeleteWithHttpInfo(libraryId: Long, streamId: String): ApiResponse<Unit?> =
        requestWithHttpInfo("DELETE", "/library/$libraryId/live/$streamId")

    fun liveStreamStartStream(libraryId: Long, streamId: String): LiveStreamModel =
        request("POST", "/library/$libraryId/live/$streamId/start")

    fun liveStreamStopStream(libraryId: Long, streamId: String): LiveStreamModel =
        request("POST", "/library/$libraryId/live/$streamId/stop")

    fun liveStreamGetStreamStatus(libraryId: Long, streamId: String): LiveStreamStatusModel =
        request("GET", "/library/$libraryId/live/$streamId/status")

    /**
     * token and expires travel as query values next to the stream id.
     */
    fun liveStreamGetStreamPlayData(libraryId: Long, streamId: String, token: String?, expires: Long?): LiveStreamPlayDataModel =
        request("GET", "/library/$libraryId/live/$streamId/play", mapOf("token" to token, "expires" to expires))

    /**
     * Thumbnails come back as a bare list with no paging wrapper; limit, from and to are the only
     * filters.
     */
    fun liveStreamGetThumbnails(libraryId: Long, streamId: String, limit: Int?, from: String?, to: String?): List<ThumbnailListResponseModel> =
        request("GET", "/library/$libraryId/live/$streamId/thumbnails", mapOf("limit" to limit, "from" to from, "to" to to))

    fun liveStreamDeleteThumbnail(libraryId: Long, streamId: String, restoreLibraryDefault: Boolean?): Unit =
        request("DELETE", "/library/$libraryId/live/$streamId/thumbnail", mapOf("restoreLibraryDefault" to restoreLibraryDefault))
}
