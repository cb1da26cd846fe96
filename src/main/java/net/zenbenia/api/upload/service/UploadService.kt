package net.zenbenia.api.upload.service

import kotlinx.coroutines.flow.Flow
import net.zenbenia.api.upload.model.FileInfo
import net.zenbenia.api.upload.model.UploadEvent

/**
 * The service layer, responsible for uploading the file contents.
 */
interface UploadService {

    /**
     * true when the service supports pausing & resuming.
     */
    val supportsResuming: Boolean

    /**
     * uploads the file described by [fileInfo].
     *
     * @param libraryId the id of the video library to upload the file to.
     * @param videoId the id of the video object to upload the file to.
     * @param fileInfo provides the file to upload & relevant metadata.
     * @param control mutable controller for the upload.
     * @return a flow of [UploadEvent] about the upload progress & completion.
     */
    fun upload(libraryId: Long, videoId: String, fileInfo: FileInfo, control: UploadControl): Flow<UploadEvent>

}

/** How much of [total] bytes [done] is, in whole percent; an empty file is done at once. */
internal fun percentOf(done: Long, total: Long): Int = if (total <= 0) 100 else (done * 100 / total).toInt()
