package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
* Values: _0,_1,_2,_3
*/

@Suppress("unused")
enum class Severity(val value: kotlin.Int) {

    /**
     * Gson reads and writes these as JSON strings such as "0", not numbers.
     */
    @SerializedName("0") _0(0),
    @SerializedName("1") _1(1),
    @SerializedName("2") _2(2),
    @SerializedName("3") _3(3);

    /**
    * Returns the numeric value instead of the enum variable name.
    */
    override fun toString(): String = value.toString()

    companion object {
        /**
        * Converts a provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is Severity) "$data" else null

        /**
        * Returns a valid [Severity] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): Severity? = data?.let {
            val normalizedData = "$it".lowercase()
            // Matches the enum itself or its numeric text, so decode(2) and decode("2") both give
            // _2; anything else gives null.
            entries.firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
