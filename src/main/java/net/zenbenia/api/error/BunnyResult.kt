package net.zenbenia.api.error

/**
 * The outcome of a repository call: the value, or the error that stopped it.
 */
sealed class BunnyResult<out T> {
    data class Success<out T>(val value: T) : BunnyResult<T>()
    data class Error(val error: BunnyError) : BunnyResult<Nothing>()
}
