/*
 * Carries three optional Long values that Gson maps to and from JSON by their annotated keys.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Each value stays null when its key is absent.
 */
data class VideoLibraryStatus (
    @SerializedName("videoCount")
    val videoCount: kotlin.Long? = null,
    @SerializedName("liveStreamCount")
    val liveStreamCount: kotlin.Long? = null,
    @SerializedName("collectionCount")
    val collectionCount: kotlin.Long? = null
)
