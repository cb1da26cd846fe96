package net.zenbenia.api.video.domain

import java.io.File

import net.zenbenia.api.error.BunnyResult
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
 * Repository interface for Video API operations.
 */
interface VideoRepository {

    /**
     * List all videos in the library.
     */
    suspend fun listVideos(
        libraryId: Long,
        page: Int = 1,
        itemsPerPage: Int = 100,
        search: String? = null,
        orderBy: String = "date",
        collectionId: String? = null
    ): BunnyResult<VideoList>

    /**
     * Get details of a specific video.
     */
    suspend fun getVideo(libraryId: Long, videoId: String): BunnyResult<Video>

    /**
     * Get video play data (URLs, captions, etc.).
     */
    suspend fun fetchVideoPlayData(
        libraryId: Long,
        videoId: String,
        token: String? = null,
        expires: Long? = null
    ): BunnyResult<VideoPlayData>

    /**
     * Fetch the heatmap data for a video.
     */
    suspend fun fetchVideoHeatmap(libraryId: Long, videoId: String): BunnyResult<Map<String, Int>>

    /**
     * Get video play data including heatmap.
     */
    suspend fun fetchVideoHeatmapData(
        libraryId: Long,
        videoId: String,
        token: String? = null,
        expires: Long? = null
    ): BunnyResult<VideoPlayData>

    /**
     * Get video statistics.
     */
    suspend fun fetchVideoStatistics(
        libraryId: Long,
        videoId: String? = null,
        dateFrom: String? = null,
        dateTo: String? = null,
        hourly: Boolean = false
    ): BunnyResult<VideoStatistics>

    /**
     * Get available resolutions for a video.
     */
    suspend fun fetchVideoResolutions(libraryId: Long, videoId: String): BunnyResult<VideoResolutionsInfo>

    /**
     * Fetch the storage size of a video.
     */
    suspend fun fetchVideoStorageSize(libraryId: Long, videoId: String): BunnyResult<VideoStorageSize>

    /**
     * Create a new video entry.
     */
    suspend fun createVideo(libraryId: Long, request: CreateVideoRequest): BunnyResult<Video>

    /**
     * Update video details.
     */
    suspend fun updateVideo(libraryId: Long, videoId: String, request: UpdateVideoRequest): BunnyResult<Unit>

    /**
     * Delete a video.
     */
    suspend fun deleteVideo(libraryId: Long, videoId: String): BunnyResult<Unit>

    /**
     * Set video thumbnail from URL.
     */
    suspend fun setThumbnail(libraryId: Long, videoId: String, thumbnailUrl: String): BunnyResult<Unit>

    /**
     * Upload video thumbnail.
     */
    suspend fun uploadThumbnail(libraryId: Long, videoId: String, thumbnailFile: File): BunnyResult<Unit>

    /**
     * Fetch a new video from a URL.
     */
    suspend fun fetchNewVideo(
        libraryId: Long,
        request: FetchVideoRequest,
        collectionId: String? = null,
        thumbnailTime: Int? = null
    ): BunnyResult<Unit>

    /**
     * Re-fetch an existing video.
     */
    suspend fun refetchVideo(
        libraryId: Long,
        videoId: String,
        request: FetchVideoRequest,
        collectionId: String? = null,
        enabledResolutions: List<String>? = null,
        lowPriority: Boolean = false,
        thumbnailTime: Int? = null
    ): BunnyResult<Unit>

    /**
     * Add caption to video.
     */
    suspend fun addCaption(
        libraryId: Long,
        videoId: String,
        request: AddCaptionRequest
    ): BunnyResult<Unit>

    /**
     * Delete caption from video.
     */
    suspend fun deleteCaption(libraryId: Long, videoId: String, languageCode: String): BunnyResult<Unit>

    /**
     * Re-encode a video.
     */
    suspend fun reencodeVideo(libraryId: Long, videoId: String): BunnyResult<Video>

    /**
     * Re-encode a video using the given codec.
     */
    suspend fun reencodeUsingCodec(libraryId: Long, videoId: String, codec: VideoCodec): BunnyResult<Video>

    /**
     * Re-package a video.
     */
    suspend fun repackageVideo(
        libraryId: Long,
        videoId: String,
        keepOriginalFiles: Boolean = true
    ): BunnyResult<Video>

    /**
     * Delete resolutions of a video.
     */
    suspend fun deleteResolutions(
        libraryId: Long,
        videoId: String,
        resolutions: List<String>,
        deleteNonConfiguredResolutions: Boolean = false,
        deleteMp4Files: Boolean = false,
        deleteOriginal: Boolean = false,
        deleteAllResolutions: Boolean = false,
        dryRun: Boolean = false
    ): BunnyResult<Unit>

    /**
     * Start smart generation for a video.
     */
    suspend fun smartGenerate(
            libraryId: Long,
            videoId: String,
            request: SmartGenerateRequest
    ): BunnyResult<Unit>

    /**
     * Manually start audio transcribing for a video.
     */
    suspend fun transcribeVideo(
        libraryId: Long,
        videoId: String,
        request: TranscribeVideoRequest,
        force: Boolean = false
    ): BunnyResult<Unit>
}
