/*
 * Gson-mapped data holder for a video's resolution status: identifiers, lists of resolution names,
 * ResolutionReference lists, StorageObjectModel lists and two flags, each bound to the JSON key in
 * its SerializedName. Every property is nullable and defaults to null, so JSON that omits a key
 * still deserializes and that field reads null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode, copy and toString cover all eleven properties,
 * and the lists compare by content.
 */
data class StatusModelOfVideoResolutionsInfoModelAllOfData (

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
