package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * The only subclass here that can carry a cause; its extra attributes default to none.
 */
class UacapiAnalyticError(
    message: String,
    cause: Throwable? = null,
    otherAttributes: List<Pair<String, Any?>> = emptyList()
) : UacapiError(message = message, cause = cause, otherAttributes = otherAttributes)
