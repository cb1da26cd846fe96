/*
 * Implements VideoRepository by handing each call to a package-level helper, most of them taking
 * videosApi, and wrapping that helper in result. result moves the work to Dispatchers.IO. It wraps
 * the helper's return value in Success, or turns any Exception thrown into an Error built by
 * toBunnyError, so callers receive failures as values. Several helpers share a name with the
 * member that calls them. An import alias, an Of suffix or a differing argument list keeps each
 * such call from resolving to the member itself.
 */
package net.zenbenia.api.video.data

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.BunnyResult
import net.zenbenia.api.error.toBunnyError
import net.zenbenia.api.video.data.setThumbnail as setThumbnailOf
import net.zenbenia.api.video.data.smartGenerate as smartGenerateOf
import net.zenbenia.api.video.data.updateVideo as updateVideoOf
import net.zenbenia.api.video.data.uploadThumbnail as uploadThumbnailOf
import net.zenbenia.api.video.domain.VideoRepository
import net.zenbenia.api.video.domain.model.AddCaptionRequest
import net.zenbenia.api.video.domain.model.CreateVideoRequest
import net.zenbenia.api.video.domain.model.FetchVideoRequest
import net.zenbenia.api.video.domain.model.SmartGenerateRequest
import net.zenbenia.api.video.domain.model.TranscribeVideoRequest
import net.zenbenia.api.video.domain.model.UpdateVideoRequest
import net.zenbenia.api.video.domain.model.Video
import net.zenbenia.api.video.domain.model.VideoCodec
import net.zenbenia.api.video.domain.model.VideoList
import net.zenbenia.api.video.domain.model.VideoPlayData
import net.zenbenia.api.video.domain.model.VideoResolutionsInfo
import net.zenbenia.api.video.domain.model.VideoStatistics
import net.zenbenia.api.video.domain.model.VideoStorageSize

/**
 * Each call runs its helper off the caller's thread; any failure becomes [BunnyResult.Error].
 */
class DefaultVideoRepository(internal val videosApi: ManageVideosApi) : VideoRepository {

    /**
     * Throwables that are not Exceptions, such as Errors, are not caught and reach the caller.
     */
    private suspend fun <T> result(block: suspend () -> T): BunnyResult<T> = withContext(Dispatchers.IO) {
        try {
            BunnyResult.Success(block())
        } catch (e: Exception) {
            BunnyResult.Error(e.toBunnyError())
        }
    }

    /**
     * Passes collectionId ahead of orderBy, the reverse of this member's own parameter order.
     */
    override suspend fun listVideos(
        libraryId: Long,
        page: Int,
        itemsPerPage: Int,
        search: String?,
        orderBy: String,
        collectionId: String?,
    ): BunnyResult<VideoList> = result { listVideosOf(libraryId, page, itemsPerPage, search, collectionId, orderBy) }

    override suspend fun getVideo(libraryId: Long, videoId: String): BunnyResult<Video> =
        result { getVideoOf(libraryId, videoId) }

    /**
     * A null token goes to the helper as an empty string, while a null expires stays null.
     */
    override suspend fun fetchVideoPlayData(libraryId: Long, videoId: String, token: String?, expires: Long?): BunnyResult<VideoPlayData> =
        result { fetchVideoPlayData(videosApi, libraryId, videoId, token.orEmpty(), expires) }

    override suspend fun fetchVideoHeatmap(libraryId: Long, videoId: String): BunnyResult<Map<String, Int>> =
        result { fetchVideoHeatmap(videosApi, libraryId, videoId) }

    override suspend fun fetchVideoHeatmapData(libraryId: Long, videoId: String, token: String?, expires: Long?): BunnyResult<VideoPlayData> =
        result { fetchVideoHeatmapData(videosApi, libraryId, videoId, token.orEmpty(), expires) }

    /**
     * videoId, which may be null here, goes to the helper last, after the date range and the
     * hourly flag.
     */
    override suspend fun fetchVideoStatistics(
        libraryId: Long,
        videoId: String?,
        dateFrom: String?,
        dateTo: String?,
        hourly: Boolean,
    ): BunnyResult<VideoStatistics> = result { fetchVideoStatisticsOf(libraryId, dateFrom, dateTo, hourly, videoId) }

    override suspend fun fetchVideoResolutions(libraryId: Long, videoId: String): BunnyResult<VideoResolutionsInfo> =
        result { requireNotNull(fetchVideoResolutionsOf(libraryId, videoId).data).toDomain() }

    /**
     * Missing data becomes an Error here too, in the same way as for resolutions.
     */
    override suspend fun fetchVideoStorageSize(libraryId: Long, videoId: String): BunnyResult<VideoStorageSize> =
        result { requireNotNull(fetchVideoStorageSizeOf(libraryId, videoId).data).toDomain() }

    /**
     * With videosApi as its first argument, this call does not fit the member's two parameters, so
     * it resolves to the package function of the same name.
     */
    override suspend fun createVideo(libraryId: Long, request: CreateVideoRequest): BunnyResult<Video> =
        result { createVideo(videosApi, libraryId, request) }

    override suspend fun updateVideo(libraryId: Long, videoId: String, request: UpdateVideoRequest): BunnyResult<Unit> =
        result { updateVideoOf(libraryId, videoId, request) }

    override suspend fun deleteVideo(libraryId: Long, videoId: String): BunnyResult<Unit> =
        result { deleteVideo(videosApi, libraryId, videoId) }

    /**
     * setThumbnailOf is the package function setThumbnail under its import alias, so the call
     * cannot land on this member.
     */
    override suspend fun setThumbnail(libraryId: Long, videoId: String, thumbnailUrl: String): BunnyResult<Unit> =
        result { setThumbnailOf(libraryId, videoId, thumbnailUrl) }

    override suspend fun uploadThumbnail(libraryId: Long, videoId: String, thumbnailFile: File): BunnyResult<Unit> =
        result { uploadThumbnailOf(libraryId, videoId, thumbnailFile) }

    override suspend fun fetchNewVideo(
        libraryId: Long,
        request: FetchVideoRequest,
        collectionId: String?,
        thumbnailTime: Int?,
    ): BunnyResult<Unit> = result { fetchNewVideo(videosApi, libraryId, request, collectionId, thumbnailTime) }

    override suspend fun refetchVideo(
        libraryId: Long,
        videoId: String,
        request: FetchVideoRequest,
        collectionId: String?,
        enabledResolutions: List<String>?,
        lowPriority: Boolean,
        thumbnailTime: Int?,
    ): BunnyResult<Unit> = result {
        // Every argument is passed on unchanged; the only thing added is the wrapping in result.
        refetchVideoOf(libraryId, videoId, request, collectionId, enabledResolutions, lowPriority, thumbnailTime)
    }

    override suspend fun addCaption(libraryId: Long, videoId: String, request: AddCaptionRequest): BunnyResult<Unit> =
        result { addCaption(videosApi, libraryId, videoId, request) }

    override suspend fun deleteCaption(libraryId: Long, videoId: String, languageCode: String): BunnyResult<Unit> =
        result { deleteCaption(videosApi, libraryId, videoId, languageCode) }

    /**
     * Gives back the Video the helper returns, as reencodeUsingCodec and repackageVideo below also
     * do.
     */
    override suspend fun reencodeVideo(libraryId: Long, videoId: String): BunnyResult<Video> =
        result { reencodeVideoOf(libraryId, videoId) }

    override suspend fun reencodeUsingCodec(libraryId: Long, videoId: String, codec: VideoCodec): BunnyResult<Video> =
        result { reencodeUsingCodecOf(libraryId, videoId, codec) }

    override suspend fun repackageVideo(libraryId: Long, videoId: String, keepOriginalFiles: Boolean): BunnyResult<Video> =
        result { repackageVideoOf(libraryId, videoId, keepOriginalFiles) }

    override suspend fun deleteResolutions(
        libraryId: Long,
        videoId: String,
        resolutions: List<String>,
        deleteNonConfiguredResolutions: Boolean,
        deleteMp4Files: Boolean,
        deleteOriginal: Boolean,
        deleteAllResolutions: Boolean,
        dryRun: Boolean,
    ): BunnyResult<Unit> = result {
        // Named arguments pin each flag to its parameter, even though they are passed in a
        // different order from this member's list.
        deleteResolutions(
            videosApi,
            libraryId,
            videoId,
            resolutions,
            deleteNonConfiguredResolutions = deleteNonConfiguredResolutions,
            deleteAllResolutions = deleteAllResolutions,
            deleteOriginal = deleteOriginal,
            deleteMp4Files = deleteMp4Files,
            dryRun = dryRun,
        )
    }

    /**
     * smartGenerateOf is the import alias of the package function smartGenerate, for the same
     * reason as with setThumbnail.
     */
    override suspend fun smartGenerate(libraryId: Long, videoId: String, request: SmartGenerateRequest): BunnyResult<Unit> =
        result { smartGenerateOf(libraryId, videoId, request) }

    /**
     * The call passes force before request, which does not fit this member's parameter order, so
     * it resolves to another transcribeVideo rather than to this one.
     */
    override suspend fun transcribeVideo(
        libraryId: Long,
        videoId: String,
        request: TranscribeVideoRequest,
        force: Boolean,
    ): BunnyResult<Unit> = result { transcribeVideo(libraryId, videoId, force, request) }
}
