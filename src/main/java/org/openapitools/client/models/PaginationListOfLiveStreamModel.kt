/*
 * Gson-mapped page of LiveStreamModel items; totalItems and currentPage are Long, itemsPerPage
 * Int, and each stays null when its JSON key is absent.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class PaginationListOfLiveStreamModel (

    @SerializedName("totalItems")
    val totalItems: kotlin.Long? = null,
    @SerializedName("currentPage")
    val currentPage: kotlin.Long? = null,
    @SerializedName("itemsPerPage")
    val itemsPerPage: kotlin.Int? = null,
    @SerializedName("items")
    val items: kotlin.collections.List<LiveStreamModel>? = null

)
