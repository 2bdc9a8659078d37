package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * Adds the server message under MESSAGE, replacing any MESSAGE entry passed in otherAttributes.
 */
internal class CheckoutUacapiError(
    message: String,
    val uacapiMessage: String,
    otherAttributes: List<Pair<String, Any?>>
) : UacapiError(
    message = message,
    cause = null,
    otherAttributes = otherAttributes
) {
    /**
     * A later pair in map plus wins, so uacapiMessage overrides the base entries.
     */
    override val attributes: Map<String, Any?> = super.attributes + (MESSAGE to uacapiMessage)
}
