package com.ua.zenvenix.ecomm.uacapi.apollo

/**
 * Same shape as CheckoutUacapiError: uacapiMessage is put under MESSAGE in attributes.
 */
internal class ProductUacapiError(
    message: String,
    val uacapiMessage: String,
    otherAttributes: List<Pair<String, Any?>>
) : UacapiError(
    message = message,
    cause = null,
    otherAttributes = otherAttributes
) {
    override val attributes: Map<String, Any?> = super.attributes + (MESSAGE to uacapiMessage)
}
