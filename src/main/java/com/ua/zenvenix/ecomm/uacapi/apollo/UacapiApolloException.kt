package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.common.UacapiApiResponse
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Wraps a failed call. Its message comes from uacapiApiResponse first, then from the GraphQL
 * response, then from the exception message.
 */
class UacapiApolloException(
    var type: Type,
    message: String?,
    var response: Response<*>?,
    private val uacapiApiResponse: UacapiApiResponse?,
    exception: Throwable?
) : RuntimeException(message, exception) {

    enum class Type {
        HTTP, UNEXPECTED, CANCELLED
    }

    /**
     * Only the first error is exposed; null when there is no response or the error list is empty.
     */
    val apiError: UacapiApiError?
        get() {
            uacapiApiResponse?.let {
                if (it.errors != null && !it.errors.isEmpty()) {
                    return it.errors[0]
                }
            }

            return null
        }


    /**
     * Falls back to the exception's own message whenever neither response supplies one.
     */
    val errorMessage: String? get() {
        return try {
            if (uacapiApiResponse != null) {
                // For now the error handling would be to display the first error message
                if (uacapiApiResponse.errors != null && uacapiApiResponse.errors.isNotEmpty()) {
                    uacapiApiResponse.errors?.get(0)?.message
                } else {
                    // Used when the error list is null or empty, and may itself be null.
                    uacapiApiResponse.error
                }
            } else response?.let {graphQLResponse ->
                if (graphQLResponse.errors != null && graphQLResponse.errors!!.isNotEmpty()) {
                    // A GraphQL error with a null message also falls back to the exception
                    // message.
                    graphQLResponse.errors?.getOrNull(0)?.message ?: message
                } else {
                    message
                }
            } ?:  message

        } catch (e: IOException) {
            e.printStackTrace()
            message
        }
    }

    /**
     * An explicitly empty error list counts as success (200). Otherwise it uses the first non-zero
     * httpStatusCode, else 400, which also covers a null response or null list.
     */
    val httpResponseCode: Int
        get() {
            return if (uacapiApiResponse?.errors?.isEmpty() == true) {
                HttpURLConnection.HTTP_OK
            } else {
                uacapiApiResponse?.errors?.let { errors ->
                    for (e in errors) {
                        if (e.httpStatusCode != 0) {
                            return e.httpStatusCode
                        }
                    }
                }
                HttpURLConnection.HTTP_BAD_REQUEST
            }
        }

    companion object {

        fun unexpectedError(
            response: Response<*>?, exception: Throwable?, message: String?
        ): UacapiApolloException {
            return UacapiApolloException(Type.UNEXPECTED, message, response, null, exception)
        }

        /**
         * Also marked UNEXPECTED, with no response attached.
         */
        fun emailExistsError(
            exception: Throwable?, message: String?
        ): UacapiApolloException {
            return UacapiApolloException(Type.UNEXPECTED, message, null, null, exception)
        }
    }
}
