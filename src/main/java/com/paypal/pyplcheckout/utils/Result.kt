package com.paypal.pyplcheckout.utils

/**
 * Carries either a value or the exception that prevented it, so callers branch on the subtype
 * instead of catching.
 */
internal sealed class Result<T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Error<T>(val exception: Exception) : Result<T>()
}
