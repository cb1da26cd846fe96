package net.zenbenia.api.error

import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.StatusModel

/**
 * A failed call: what went wrong, and the HTTP status when the server gave one.
 */
class BunnyError(override val message: String, val statusCode: Int? = null) : Exception(message)

/**
 * A status answer counts only when success is true; anything else throws its message and status.
 */
fun StatusModel.requireSuccess() {
    if (success != true) throw BunnyError(message ?: "Request failed", statusCode)
}

internal fun Throwable.toBunnyError(): BunnyError = when (this) {
    is BunnyError -> this
    is ClientException -> BunnyError(message.orEmpty(), statusCode)
    is ServerException -> BunnyError(message.orEmpty(), statusCode)
    else -> BunnyError(message ?: toString())
}
