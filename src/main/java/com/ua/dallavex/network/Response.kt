/*
 * Result type whose Success carries the decoded value and whose Failure doubles as an Exception.
 * onSuccess and onError run their block only for the matching case and return the receiver, so
 * they chain. errorCode and getOrNull read the case without a cast.
 */
package com.ua.dallavex.network

/**
 * Outcome of an identity call: the decoded body, or a failure that is itself the throwable the
 * error callbacks receive. Calls report through this type instead of throwing.
 */
sealed interface Response<out T> {

    data class Success<T>(val value: T) : Response<T>

    /**
     * Error takes its cause's message, which is null without a cause. HttpException takes "HTTP "
     * plus its code, for example "HTTP 404".
     */
    sealed class Failure(message: String?, cause: Throwable?) : Exception(message, cause), Response<Nothing> {

        /** The call did not complete (I/O, decoding, or a precondition of the caller). */
        class Error(val errorBody: String?, cause: Throwable?) : Failure(cause?.message, cause) {
            companion object
        }

        /** The server answered with a non-2xx status. */
        class HttpException(private val code: Int, val errorBody: String?) : Failure("HTTP $code", null) {
            fun statusCode(): Int = code
        }
    }

    /** The HTTP status of a failed answer, null otherwise. */
    val errorCode: Int?
        get() = (this as? Failure.HttpException)?.statusCode()

    fun getOrNull(): T? = (this as? Success)?.value

    /**
     * Suspend, so the block may suspend; onError's block can't.
     */
    suspend fun onSuccess(block: suspend (T) -> Unit): Response<T> {
        if (this is Success) block(value)
        return this
    }

    fun onError(block: (Throwable) -> Unit): Response<T> {
        if (this is Failure) block(this)
        return this
    }

    /**
     * A Failure is a Response<Nothing>, which out T makes a Response<Unit>, so it is returned
     * unchanged.
     */
    fun mapResult(): Response<Unit> = when (this) {
        is Success -> Success(Unit)
        is Failure -> this
    }
}
