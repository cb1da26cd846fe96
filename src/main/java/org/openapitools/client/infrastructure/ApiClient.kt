package org.openapitools.client.infrastructure

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends blocking requests to [baseUrl] with the AccessKey header, JSON bodies through Gson.
 */
open class ApiClient(val baseUrl: String, private val accessKey: String) {

    private val client = OkHttpClient()

    @PublishedApi
    internal val gson = Gson()

    /**
     * Sends to the full [url] with the AccessKey header and gives the status and body. A body given as
     * a model goes out as JSON; a ready RequestBody goes out as it is.
     */
    @PublishedApi
    internal fun send(method: String, url: String, query: Map<String, Any?>, body: Any?): Pair<Int, String> {
        val fullUrl = url.toHttpUrl().newBuilder()
        query.forEach { (name, value) -> if (value != null) fullUrl.addQueryParameter(name, value.toString()) }
        val requestBody = when (body) {
            null -> if (method == "POST" || method == "PUT") ByteArray(0).toRequestBody() else null
            is RequestBody -> body
            else -> gson.toJson(body).toRequestBody(JSON)
        }
        val request = Request.Builder().url(fullUrl.build()).method(method, requestBody).header("AccessKey", accessKey).build()
        return client.newCall(request).execute().use { it.code to it.body.string() }
    }

    protected inline fun <reified T> requestWithHttpInfo(
        method: String,
        path: String,
        query: Map<String, Any?> = emptyMap(),
        body: Any? = null,
    ): ApiResponse<T?> {
        val (code, text) = send(method, "$baseUrl$path", query, body)
        return when (code) {
            in 200..299 -> Success(
                when {
                    T::class == Unit::class -> Unit as T
                    text.isEmpty() -> null
                    else -> gson.fromJson<T>(text, object : TypeToken<T>() {}.type)
                },
                code,
            )
            in 400..499 -> ClientError(text, code)
            in 500..599 -> ServerError(text, code)
            else -> Redirection(code)
        }
    }

    /** Gives the parsed body of a 2xx answer; a 4xx throws ClientException, a 5xx ServerException. */
    protected inline fun <reified T> request(
        method: String,
        path: String,
        query: Map<String, Any?> = emptyMap(),
        body: Any? = null,
    ): T = when (val response = requestWithHttpInfo<T>(method, path, query, body)) {
        is Success -> response.data as T
        is ClientError -> throw ClientException("Client error : ${response.statusCode} ${response.message}", response.statusCode, response)
        is ServerError -> throw ServerException("Server error : ${response.statusCode} ${response.message}", response.statusCode, response)
        else -> throw ClientException("Unexpected answer: ${response.statusCode}", response.statusCode, response)
    }

    companion object {
        val JSON = "application/json".toMediaType()
    }
}
