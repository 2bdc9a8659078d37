package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure3<T>(private val method: String) : Consumer<Response<T>> {
    override fun accept(it: Response<T>) {
        // Logs the whole response through its toString, so its output depends on the Response
        // type.
        Timber.d("UacapiImpl.$method:$it")
    }
}
