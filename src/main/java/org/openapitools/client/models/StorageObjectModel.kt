/*
 * Describes one stored object or directory as returned in JSON, with Gson binding each property to
 * the key in its SerializedName.
 */
package org.openapitools.client.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * lastChanged and dateCreated stay raw strings rather than parsed dates, so callers must parse
 * them themselves; length and storageZoneId are Long rather than Int, and replicatedZones is a
 * single string rather than a list.
 */
@StabilityInferred(parameters = 1)
data class StorageObjectModel (

    @SerializedName("guid")
    val guid: String? = null,

    @SerializedName("storageZoneName")
    val storageZoneName: String? = null,

    @SerializedName("path")
    val path: String? = null,

    @SerializedName("objectName")
    val objectName: String? = null,

    @SerializedName("length")
    val length: Long? = null,

    @SerializedName("lastChanged")
    val lastChanged: String? = null,

    @SerializedName("serverId")
    val serverId: Int? = null,

    @SerializedName("isDirectory")
    val isDirectory: Boolean? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("dateCreated")
    val dateCreated: String? = null,

    @SerializedName("storageZoneId")
    val storageZoneId: Long? = null,

    @SerializedName("checksum")
    val checksum: String? = null,

    @SerializedName("replicatedZones")
    val replicatedZones: String? = null

)
