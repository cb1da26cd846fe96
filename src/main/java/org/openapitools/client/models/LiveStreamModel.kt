package org.openapitools.client.models

import com.google.gson.annotations.SerializedName
import net.zenbenia.api.model.LiveStreamStatus

/**
 * Wire model for a live stream, mapped to and from JSON through Gson's SerializedName keys, so
 * renaming a Kotlin property does not change the JSON key but editing a key string does. Every
 * property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null, and callers must handle null for any field. The property public_ maps to the JSON
 * key "public", and the JvmName annotation gives Java callers the getter getPublic rather than one
 * derived from the underscored name. Timestamps are kept as plain strings and are not parsed or
 * checked here. As a data class, equals, hashCode, toString and copy cover every property listed,
 * including nested lists and objects.
 */
data class LiveStreamModel (
    /* The videoLibraryId of the Live Stream. */
    @SerializedName("videoLibraryId")
    val videoLibraryId: kotlin.Long? = null,
    /* The ID (GUID) of the live stream */
    @SerializedName("guid")
    val guid: kotlin.String? = null,
    /* The title of the live stream */
    @SerializedName("title")
    val title: kotlin.String? = null,
    /* The description of the live stream */
    @SerializedName("description")
    val description: kotlin.String? = null,
    /* The category of the live stream */
    @SerializedName("category")
    val category: kotlin.String? = null,
    /* The collection ID if the video is in a collection */
    @SerializedName("collectionId")
    val collectionId: kotlin.String? = null,
    /* Whether the live stream intended for public usage */
    @SerializedName("public")
    @get:JvmName("getPublic")
    val public_: kotlin.Boolean? = null,
    /* The current state of the live stream */
    @SerializedName("status")
    val status: LiveStreamStatus? = null,
    /* The timestamp of when the live stream was created */
    @SerializedName("dateCreated")
    val dateCreated: kotlin.String? = null,
    /* The scheduled timestamp of when the live stream should start */
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: kotlin.String? = null,
    /* The scheduled timestamp of when the live stream should end */
    @SerializedName("scheduledEndTime")
    val scheduledEndTime: kotlin.String? = null,
    /* The timestamp of when the live stream was started */
    @SerializedName("startedAt")
    val startedAt: kotlin.String? = null,
    /* The timestamp of when the live stream has stopped */
    @SerializedName("endedAt")
    val endedAt: kotlin.String? = null,
    /* The duration of the live stream in seconds */
    @SerializedName("durationSeconds")
    val durationSeconds: kotlin.Int? = null,
    /* The stream key of the live stream */
    @SerializedName("streamKey")
    val streamKey: kotlin.String? = null,
    /* The URL to the HLS playlist of the live stream */
    @SerializedName("playbackUrlHls")
    val playbackUrlHls: kotlin.String? = null,
    /* Enable DVR recording */
    @SerializedName("dvrEnabled")
    val dvrEnabled: kotlin.Boolean? = null,
    /* DVR window size in seconds */
    @SerializedName("dvrWindowSeconds")
    val dvrWindowSeconds: kotlin.Int? = null,
    /* Automatically record live stream as VOD */
    @SerializedName("recordVod")
    val recordVod: kotlin.Boolean? = null,
    /* The available video resolutions */
    @SerializedName("availableResolutions")
    val availableResolutions: kotlin.String? = null,
    /* The width of the video */
    @SerializedName("width")
    val width: kotlin.Int? = null,
    /* The height of the video */
    @SerializedName("height")
    val height: kotlin.Int? = null,
    /* The framerate of the video */
    @SerializedName("framerate")
    val framerate: kotlin.Double? = null,
    /* The region of the server this live stream is broadcasting to */
    @SerializedName("ingestRegion")
    val ingestRegion: kotlin.String? = null,
    /* Peak concurrent viewer count for this live stream */
    @SerializedName("peakConcurrentViewers")
    val peakConcurrentViewers: kotlin.Int? = null,
    /* Total viewer-seconds */
    @SerializedName("totalViewerSeconds")
    val totalViewerSeconds: kotlin.Long? = null,
    /* File name of the video thumbnail */
    @SerializedName("thumbnailFileName")
    val thumbnailFileName: kotlin.String? = null,
    /* Timestamp of when the thumbnail was last updated */
    @SerializedName("thumbnailUpdatedAt")
    val thumbnailUpdatedAt: kotlin.String? = null,
    /* Whether to enable the countdown timer for this stream */
    @SerializedName("enableCountdown")
    val enableCountdown: kotlin.Boolean? = null,
    /* Additional RTMP outputs for this live stream */
    @SerializedName("rtmpOutputs")
    val rtmpOutputs: kotlin.collections.List<RtmpOutput>? = null,
    /* Pre-stream trailer video ID to play before the stream starts */
    @SerializedName("preStreamTrailerVideoId")
    val preStreamTrailerVideoId: kotlin.String? = null,
    /* Ingest connection information */
    @SerializedName("ingestEndpoints")
    val ingestEndpoints: IngestEndpoints? = null,
)
