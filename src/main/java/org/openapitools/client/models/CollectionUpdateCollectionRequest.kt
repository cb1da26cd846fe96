/*
 * Gson-mapped request body with one optional name, null by default.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class CollectionUpdateCollectionRequest (

    @SerializedName("name")
    val name: kotlin.String? = null
)
