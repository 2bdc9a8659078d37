package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * Carries only the base attributes, with no cause and no extra message entry.
 */
class DefaultUacapiError(message: String, otherAttributes: List<Pair<String, Any?>>) :
    UacapiError(message = message, cause = null, otherAttributes = otherAttributes)
