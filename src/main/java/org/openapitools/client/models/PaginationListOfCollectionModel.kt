/*
 * Gson-mapped page of CollectionModel items with paging counters; every field is nullable, so a
 * missing JSON key yields null instead of failing.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class PaginationListOfCollectionModel (

    @SerializedName("totalItems")
    val totalItems: kotlin.Long? = null,
    @SerializedName("currentPage")
    val currentPage: kotlin.Long? = null,
    @SerializedName("itemsPerPage")
    val itemsPerPage: kotlin.Int? = null,
    @SerializedName("items")
    val items: kotlin.collections.List<CollectionModel>? = null

)
