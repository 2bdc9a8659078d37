package com.ua.zenvenix.ecomm.uacapi.apollo

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure(private val method: String, private val inputs: Array<Pair<String, Any?>>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        // Each input renders as name:value joined by ", ", so ("id", null) logs as "id:null".
        Timber.d("UacapiImpl.$method: ${inputs.joinToString(separator = ", ", transform = { input -> "${input.first}:${input.second}" })}")
    }
}
