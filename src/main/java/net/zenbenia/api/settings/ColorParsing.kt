package net.zenbenia.api.settings

import android.graphics.Color

/**
 * Parses a colour such as "#ff7f00" or "red" to ARGB; gives [default] when it does not parse.
 */
fun String.toColorOrDefault(default: Int?): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    default
} catch (e: StringIndexOutOfBoundsException) {
    // An empty string fails on its first character rather than as an unknown colour.
    default
}
