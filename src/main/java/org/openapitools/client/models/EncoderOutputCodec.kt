package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * Values: _0,_1,_2,_3
 */

enum class EncoderOutputCodec(val value: kotlin.Int) {

    /**
     * Gson maps this entry to the JSON string "0".
     */
    @SerializedName(value = "0")
    _0(value = 0),

    @SerializedName(value = "1")
    _1(value = 1),

    @SerializedName(value = "2")
    _2(value = 2),

    @SerializedName(value = "3")
    _3(value = 3);

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the numeric value.
     */
    override fun toString(): String =
        value.toString()

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EncoderOutputCodec) "$data" else null

        /**
         * Returns a valid [EncoderOutputCodec] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EncoderOutputCodec? = data?.let {
          // Compares string forms ignoring case, so 2, "2" and _2 all decode to _2, because
          // toString yields the number; unknown or null input gives null.
          val normalizedData = "$it".lowercase()
          entries.firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
