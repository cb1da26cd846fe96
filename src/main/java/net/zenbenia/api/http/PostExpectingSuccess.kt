package net.zenbenia.api.http

import okhttp3.RequestBody
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException

/**
 * POSTs to the full URL [path] (an empty body unless one is given); an answer that is not 2xx throws
 * [msg] with its status, as ClientException below 500 and ServerException from 500 on.
 */
fun ApiClient.postExpectingSuccess(path: String, body: RequestBody? = null, msg: String) {
    val (code, text) = send("POST", path, emptyMap(), body)
    if (code in 200..299) return
    val message = "$msg: $code $text"
    throw if (code >= 500) ServerException(message, code) else ClientException(message, code)
}
