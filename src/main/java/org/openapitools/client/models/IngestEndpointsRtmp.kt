/*
 * Holds an optional primary and an optional backup RTMP ingest URL, which Gson maps from JSON.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class IngestEndpointsRtmp (

    @SerializedName("primaryIngestUrl")
    val primaryIngestUrl: kotlin.String? = null,

    @SerializedName("backupIngestUrl")
    val backupIngestUrl: kotlin.String? = null

)
