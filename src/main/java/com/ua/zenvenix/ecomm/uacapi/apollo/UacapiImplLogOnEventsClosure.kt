package com.ua.zenvenix.ecomm.uacapi.apollo

import j7.c_2
import k7.g
import timber.log.Timber

internal class UacapiImplLogOnEventsClosure(private val method: String, private val inputs: Array<Pair<String, Any?>>) : g<c_2> {
    override fun accept(it: c_2) {
        // Each input renders as name:value joined by ", ", so ("id", null) logs as "id:null".
        Timber.d("UacapiImpl.$method: ${inputs.joinToString(separator = ", ", transform = { input -> "${input.first}:${input.second}" })}")
    }
}
