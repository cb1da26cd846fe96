package net.zenbenia.api.video.domain.model

/**
 * A file or folder in storage.
 */
data class StorageObject(
    val guid: String?,
    val storageZoneName: String?,
    val storageZoneId: Long?,
    val path: String?,
    val objectName: String?,
    val length: Long,
    val dateCreated: String?,
    val lastChanged: String?,
    val isDirectory: Boolean,
    val contentType: String?,
    val serverId: Int?,
    val userId: String?,
    val checksum: String?,
    val replicatedZones: String?,
)
