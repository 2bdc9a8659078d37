package com.ua.tordano.tokenization.service.network

/**
 * A failed tokenization call: the HTTP status when the server answered, null when it could not be
 * reached.
 */
class NetworkException(val statusCode: Int?, message: String?, cause: Throwable? = null) :
    Exception(message, cause)
