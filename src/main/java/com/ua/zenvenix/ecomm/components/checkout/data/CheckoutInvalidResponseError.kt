package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Created without a cause; the message alone describes the invalid response.
 */
class CheckoutInvalidResponseError(msg: String) : CheckoutDataError(msg, null)
