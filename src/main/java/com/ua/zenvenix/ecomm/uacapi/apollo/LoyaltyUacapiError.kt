package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * errorCode is exposed as a property only; it is not added to attributes.
 */
internal class LoyaltyUacapiError(
    message: String,
    val errorCode: String,
    otherAttributes: List<Pair<String, Any?>>
) : UacapiError(
    message = message,
    cause = null,
    otherAttributes = otherAttributes
)
