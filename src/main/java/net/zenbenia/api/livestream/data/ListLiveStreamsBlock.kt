/*
 * Fetches one page of a library's live streams when invoked, with every paging, search, ordering
 * and collection filter optional and passed through unchanged.
 */
package net.zenbenia.api.livestream.data

import net.zenbenia.api.livestream.domain.model.LiveStreamList
import org.openapitools.client.infrastructure.ClientException

internal class ListLiveStreamsBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val page: Int?,
    private val itemsPerPage: Int?,
    private val search: String?,
    private val orderBy: String?,
    private val collectionId: String?,
) : suspend () -> LiveStreamList {
    /**
     * Only a ClientException is caught, and only one with status 404 is turned into a result, so
     * other statuses and other exception types propagate to the caller.
     */
    override suspend operator fun invoke(): LiveStreamList = try {
        repository.toDomain(
            repository.liveStreamsApi.liveStreamList(
                libraryId, page, itemsPerPage, search, orderBy, collectionId,
            ),
        )
    } catch (e: ClientException) {
        // A 404 is reported as an empty page instead of an error.
        if (e.statusCode == 404) {
            // The empty page is rebuilt from the request, so page null with itemsPerPage 20 gives
            // currentPage 1, itemsPerPage 20 and totalItems 0, and a null itemsPerPage becomes 0.
            LiveStreamList(
                totalItems = 0,
                currentPage = (page ?: 1).toLong(),
                itemsPerPage = itemsPerPage ?: 0,
                items = emptyList(),
            )
        } else throw e
    }
}
