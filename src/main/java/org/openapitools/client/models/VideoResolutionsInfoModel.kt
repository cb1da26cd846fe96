/*
 * Holds a video's resolution details as Gson reads them from JSON, with each property bound to its
 * key by SerializedName. Resolutions come as plain String lists, lists of ResolutionReference or
 * lists of StorageObjectModel, alongside two Boolean flags.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null
 * rather than empty or false.
 */
data class VideoResolutionsInfoModel (

    @SerializedName("videoId")
    val videoId: kotlin.String? = null,

    @SerializedName("videoLibraryId")
    val videoLibraryId: kotlin.Long? = null,

    @SerializedName("availableResolutions")
    val availableResolutions: kotlin.collections.List<kotlin.String>? = null,

    @SerializedName("configuredResolutions")
    val configuredResolutions: kotlin.collections.List<kotlin.String>? = null,

    @SerializedName("playlistResolutions")
    val playlistResolutions: kotlin.collections.List<ResolutionReference>? = null,

    @SerializedName("storageResolutions")
    val storageResolutions: kotlin.collections.List<ResolutionReference>? = null,

    @SerializedName("mp4Resolutions")
    val mp4Resolutions: kotlin.collections.List<ResolutionReference>? = null,

    @SerializedName("storageObjects")
    val storageObjects: kotlin.collections.List<StorageObjectModel>? = null,

    @SerializedName("oldResolutions")
    val oldResolutions: kotlin.collections.List<StorageObjectModel>? = null,

    @SerializedName("hasBothOldAndNewResolutionFormat")
    val hasBothOldAndNewResolutionFormat: kotlin.Boolean? = null,

    @SerializedName("hasOriginal")
    val hasOriginal: kotlin.Boolean? = null

)
