/*
 * Carries the single nullable name field for a collection update body.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class UpdateCollectionModel (

    @SerializedName("name")
    val name: kotlin.String? = null

)
