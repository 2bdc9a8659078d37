package com.ua.rensatix.common.ui

/**
 * Thrown or passed as an error value when a URI matches no known route.
 */
class UnrecognizedUri : Throwable {
    constructor(message: String, cause: Throwable? = null) : super(message, cause)
}
