/*
 * Gson-mapped page of VideoModel items plus counters; items may be null rather than empty when the
 * response omits it.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class PaginationListOfVideoModel (

    @SerializedName("totalItems")
    val totalItems: kotlin.Long? = null,
    @SerializedName("currentPage")
    val currentPage: kotlin.Long? = null,
    @SerializedName("itemsPerPage")
    val itemsPerPage: kotlin.Int? = null,
    @SerializedName("items")
    val items: kotlin.collections.List<VideoModel>? = null

)
