/*
 * Defines twelve issue codes numbered 0 to 11, which Gson writes as those numbers in string form,
 * with helpers to convert to and from text.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Values: _0,_1,_2,_3,_4,_5,_6,_7,_8,_9,_10,_11
 */
enum class IssueCodes(val value: kotlin.Int) {

    @SerializedName(value = "0") _0(0),
    @SerializedName(value = "1") _1(1),
    @SerializedName(value = "2") _2(2),
    @SerializedName(value = "3") _3(3),
    @SerializedName(value = "4") _4(4),
    @SerializedName(value = "5") _5(5),
    @SerializedName(value = "6") _6(6),
    @SerializedName(value = "7") _7(7),
    @SerializedName(value = "8") _8(8),
    @SerializedName(value = "9") _9(9),
    @SerializedName(value = "10") _10(10),
    @SerializedName(value = "11") _11(11);

    /**
     * Returns the number, so string templates and encode give "10" for _10 rather than the name.
     */
    override fun toString(): String = value.toString()

    companion object {
        // Returns null for anything that is not an IssueCodes, including null.
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is IssueCodes) "$data" else null

        // Matches the enum instance itself or its value compared case-insensitively
        fun decode(data: kotlin.Any?): IssueCodes? = data?.let {
            // Because toString gives the number, input 3 or "3" decodes to _3, while the name "_3"
            // matches nothing and returns null.
            val normalizedData = "$it".lowercase(Locale.ROOT)
            IssueCodes.entries.firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase(Locale.ROOT)
            }
        }

    }
}
