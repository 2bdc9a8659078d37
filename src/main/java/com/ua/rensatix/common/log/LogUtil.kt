package com.ua.rensatix.common.log

import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import timber.log.Timber

object LogUtil {

    @JvmStatic
    fun logUacapiApolloException(e: Throwable) {
        // Apollo failures carry their text in errorMessage rather than message, so they are logged
        // with that field; any other throwable falls back to its message.
        when (e) {
            is UacapiApolloException -> Timber.d(e, e.errorMessage)
            else -> Timber.d(e, e.message)
        }
    }
}
