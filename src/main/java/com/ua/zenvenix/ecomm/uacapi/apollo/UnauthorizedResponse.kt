package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * One 401 answer of the commerce API, as emitted by [com.ua.zenvenix.ecomm.uacapi.Uacapi.getUnauthorizedResponseObservable]:
 * the error text, the call that got it (method and inputs) and the server it went to.
 */
data class UnauthorizedResponse(
    val message: String,
    val requestMethod: String,
    val urlPath: String
)
