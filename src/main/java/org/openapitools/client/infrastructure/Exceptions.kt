package org.openapitools.client.infrastructure

/** A 4xx answer. */
class ClientException(message: String? = null, val statusCode: Int = -1, val response: ApiResponse<*>? = null) :
    RuntimeException(message)

/** A 5xx answer. */
class ServerException(message: String? = null, val statusCode: Int = -1, val response: ApiResponse<*>? = null) :
    RuntimeException(message)
