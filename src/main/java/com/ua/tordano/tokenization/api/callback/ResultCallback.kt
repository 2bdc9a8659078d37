/*
 * Defines the single hook through which failed tokenization calls report a NetworkException.
 */
package com.ua.tordano.tokenization.api.callback

import com.ua.tordano.tokenization.service.network.NetworkException

/**
 * Told of every tokenization call that fails, whoever subscribed to it.
 */
interface ResultCallback {
    fun onError(exception: NetworkException)
}
