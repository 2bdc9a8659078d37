package com.ua.zenvenix.ecomm.uacapi.apollo

import k7.g
import s.c_2
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure4(private val method: String, private val inputs: Array<Pair<String, Any?>>, private val uacapi: UacapiImpl) : g<Throwable> {
    override fun accept(throwable: Throwable) {
        // UacapiError is logged as-is, without the method name or inputs that the other branches
        // attach.
        when (throwable) {
            is UacapiError -> Timber.e(throwable)
            is c_2 -> {
                val code = throwable.a()
                // Only a 401 is pushed to the unauthorized stream; every other code of this type
                // is just logged below.
                if (code == 401) {
                    val context = "UacapiImpl.$method: ${inputs.joinToString(separator = ", ", transform = { input -> "${input.first}:${input.second}" })}"
                    val unauthorizedResponse = UnauthorizedResponse(
                        error = "401 - UACAPI API request resulted in an unexpected error",
                        context = context,
                        destination = uacapi.apolloClient.b().toString()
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
