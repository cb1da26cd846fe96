/*
 * Forwards a request to delete a video's resolutions, original or MP4 files, passing every boolean
 * flag through unchanged and checking the result with requireSuccess().
 */
package net.zenbenia.api.video.data

import net.zenbenia.api.api.ManageVideosApi
import net.zenbenia.api.error.requireSuccess

// Resolution delete endpoint returns a status model; unwrap via requireSuccess().
internal fun deleteResolutions(
    videosApi: ManageVideosApi,
    libraryId: Long,
    videoId: String,
    resolutions: List<String>,
    deleteNonConfiguredResolutions: Boolean,
    deleteAllResolutions: Boolean,
    deleteOriginal: Boolean,
    deleteMp4Files: Boolean,
    dryRun: Boolean,
) {
    // The list is sent as one comma-separated string, so listOf("240p", "720p") becomes
    // "240p,720p"; named arguments keep the five booleans from being swapped.
    videosApi
        .videoDeleteResolutions(
            libraryId = libraryId,
            videoId = videoId,
            resolutions = resolutions.joinToString(","),
            deleteNonConfiguredResolutions = deleteNonConfiguredResolutions,
            deleteAllResolutions = deleteAllResolutions,
            deleteOriginal = deleteOriginal,
            deleteMp4Files = deleteMp4Files,
            dryRun = dryRun,
        )
        .requireSuccess()
}
