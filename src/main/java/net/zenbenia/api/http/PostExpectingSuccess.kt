package net.zenbenia.api.http

import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException

/**
 * POSTs to the full URL [path] (an empty body unless one is given); an answer that is not 2xx throws
 * [msg] with its status, as ClientException below 500 and ServerException from 500 on.
 */
fun ApiClient.postExpectingSuccess(path: String, body: RequestBody? = null, msg: String) {
    execute(Request.Builder().url(path).post(body ?: ByteArray(0).toRequestBody())).use { response ->
        if (response.isSuccessful) return
        val message = "$msg: ${response.code} ${response.body.string()}"
        if (response.code >= 500) throw ServerException(message, response.code)
        throw ClientException(message, response.code)
    }
}
