/*
 * Wraps an input stream as a Ktor octet-stream request body with a declared length. Every readFrom
 * call adapts the same stream, so a second read continues from where the stream was left.
 */
package net.zenbenia.api.upload.model

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.InputStream

internal class StreamContent(private val inputStream: InputStream, override val contentLength: Long) : OutgoingContent.ReadChannelContent() {
    override val contentType: ContentType =
        ContentType.Application.OctetStream

    override fun readFrom(): ByteReadChannel {
        return inputStream.toByteReadChannel()
    }
}
