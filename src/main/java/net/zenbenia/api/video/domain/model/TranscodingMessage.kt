package net.zenbenia.api.video.domain.model

/**
 * A note the encoder left on a video.
 */
data class TranscodingMessage(
    val timeStamp: String?,
    val level: TranscodingSeverity?,
    val issueCode: TranscodingIssue?,
    val message: String?,
    val value: String?,
)

enum class TranscodingSeverity(val value: Int) {
    UNDEFINED(0),
    INFORMATION(1),
    WARNING(2),
    ERROR(3);

    companion object {
        /** The entry with this wire value; null when absent or unknown. */
        fun from(value: Int?): TranscodingSeverity? = entries.firstOrNull { it.value == value }
    }
}

/**
 * The encoder's numbered issue code.
 */
data class TranscodingIssue(val code: Int) {
    companion object {
        /** null when absent. */
        fun from(code: Int?): TranscodingIssue? = code?.let(::TranscodingIssue)
    }
}
