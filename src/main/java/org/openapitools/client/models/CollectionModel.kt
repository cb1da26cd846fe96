/*
 * Gson-mapped summary of a collection: library id, guid, name, video count, total size and preview
 * data.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * previewVideoIds is one string while previewImageUrls is a list; unset fields default to null.
 */
data class CollectionModel (

    @SerializedName("videoLibraryId")
    val videoLibraryId: kotlin.Long? = null,
    @SerializedName("guid")
    val guid: kotlin.String? = null,
    @SerializedName("name")
    val name: kotlin.String? = null,
    @SerializedName("videoCount")
    val videoCount: kotlin.Long? = null,
    @SerializedName("totalSize")
    val totalSize: kotlin.Long? = null,
    @SerializedName("previewVideoIds")
    val previewVideoIds: kotlin.String? = null,
    @SerializedName("previewImageUrls")
    val previewImageUrls: kotlin.collections.List<kotlin.String>? = null

)
