package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure2<T>(private val method: String, private val inputs: Array<Pair<String, Any?>>) : Consumer<Response<T>> {
    override fun accept(response: Response<T>) {
        // Only GraphQL errors inside a delivered response are logged; a null or empty error list
        // logs nothing and the response passes through unchanged.
        response.errors()?.forEach {
            val e = UacapiAnalyticError(
                message = "UacapiImpl.$method:",
                otherAttributes = (it.customAttributes() + inputs).toList()
            )
            Timber.w(e)
        }
    }
}
