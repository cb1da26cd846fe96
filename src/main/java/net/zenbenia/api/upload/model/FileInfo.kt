/*
 * Bundles a file's display name, byte size and open stream for uploading.
 */
package net.zenbenia.api.upload.model

import java.io.InputStream

data class FileInfo(val fileName: String, val size: Long, val inputStream: InputStream)
