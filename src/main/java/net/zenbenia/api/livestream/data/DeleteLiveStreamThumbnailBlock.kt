/*
 * Removes a stream's thumbnail as a deferred suspending call, passing restoreLibraryDefault
 * unchanged to the API and letting any failure propagate from that call.
 */
package net.zenbenia.api.livestream.data

internal class DeleteLiveStreamThumbnailBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
    private val restoreLibraryDefault: Boolean,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.liveStreamsApi.liveStreamDeleteThumbnail(libraryId, streamId, restoreLibraryDefault)
    }
}
