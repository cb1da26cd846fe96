package org.openapitools.client.infrastructure

enum class ResponseType {
    Success, Redirection, ClientError, ServerError
}

/**
 * A raw answer of a call: its kind matches its subclass, which carries the details.
 */
abstract class ApiResponse<T>(val responseType: ResponseType) {
    abstract val statusCode: Int
}

class Success<T>(val data: T, override val statusCode: Int) : ApiResponse<T>(ResponseType.Success)

class Redirection<T>(override val statusCode: Int) : ApiResponse<T>(ResponseType.Redirection)

class ClientError<T>(val message: String?, override val statusCode: Int) : ApiResponse<T>(ResponseType.ClientError)

class ServerError<T>(val message: String?, override val statusCode: Int) : ApiResponse<T>(ResponseType.ServerError)
