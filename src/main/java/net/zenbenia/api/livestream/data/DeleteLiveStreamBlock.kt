/*
 * Deletes one live stream through the call variant that returns the raw response, and turns each
 * non-success response type into a thrown client or server exception instead of returning it.
 */
package net.zenbenia.api.livestream.data

import org.openapitools.client.infrastructure.ClientError
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ResponseType
import org.openapitools.client.infrastructure.ServerError
import org.openapitools.client.infrastructure.ServerException

internal class DeleteLiveStreamBlock(
    private val repository: DefaultLiveStreamRepository,
    private val libraryId: Long,
    private val streamId: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The WithHttpInfo variant hands back a response object, so this method decides for itself
        // which outcomes count as errors.
        val response = repository.liveStreamsApi.liveStreamDeleteWithHttpInfo(libraryId, streamId)
        when (response.responseType) {
            ResponseType.Success -> Unit
            ResponseType.ClientError -> {
                // The cast assumes the response object matches its reported type, and orEmpty
                // keeps a null message out of the text, so a 404 with no message reads "Client
                // error : 404 ".
                val error = response as ClientError<*>
                throw ClientException(
                    message = "Client error : ${error.statusCode} ${error.message.orEmpty()}",
                    statusCode = error.statusCode,
                    response = response,
                )
            }
            // Server errors carry their status code and response in the same way, while any other
            // response type falls to the branch below and is reported as a client exception with
            // status code 0.
            ResponseType.ServerError -> {
                val error = response as ServerError<*>
                throw ServerException(
                    message = "Server error : ${error.statusCode} ${error.message.orEmpty()}",
                    statusCode = error.statusCode,
                    response = response,
                )
            }
            else -> throw ClientException(
                message = "Unexpected response deleting live stream: ${response.responseType}",
                statusCode = 0,
            )
        }
    }
}
