package com.ua.zenvenix.ecomm.uacapi.apollo

import io.reactivex.rxjava3.functions.Consumer
import com.apollographql.apollo.exception.ApolloHttpException
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure4(private val method: String, private val inputs: Array<Pair<String, Any?>>, private val uacapi: UacapiImpl) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // UacapiError is logged as-is, without the method name or inputs that the other branches
        // attach.
        when (throwable) {
            is UacapiError -> Timber.e(throwable)
            is ApolloHttpException -> {
                val code = throwable.code()
                // Only a 401 is pushed to the unauthorized stream; every other code of this type
                // is just logged below.
                if (code == 401) {
                    val context = "UacapiImpl.$method: ${inputs.joinToString(separator = ", ", transform = { input -> "${input.first}:${input.second}" })}"
                    val unauthorizedResponse = UnauthorizedResponse(
                        message = "401 - UACAPI API request resulted in an unexpected error",
                        requestMethod = context,
                        urlPath = uacapi.apolloClient.serverUrl.toString()
                    )

                    // Subscribers hear of the 401 before it is logged, and the log below still
                    // runs for it.
                    uacapi._unauthorizedResponseSubject.onNext(unauthorizedResponse)
                }

                val e = UacapiAnalyticError(
                    message = "UacapiImpl.$method:",
                    cause = throwable,
                    inputs.toList()
                )
                Timber.e(e)
            }
            else -> {
                val e = UacapiAnalyticError(
                    message = "UacapiImpl.$method:",
                    cause = throwable,
                    inputs.toList()
                )
                Timber.e(e)
            }
        }
    }
}
