package com.ua.zenvenix.ecomm.dto.common

/**
 * A signed-in or guest customer ([CustomerDTO]) or none ([NoCustomerFound]).
 */
abstract class Customer {
    /** The id of the default billing address. */
    open val defaultBillingAddress: String? get() = null

    /** The id of the preferred shipping address. */
    open val preferredShippingAddress: String? get() = null

    open val isVip: Boolean get() = false

    open val isEnrolledLoyalty: Boolean get() = false
}
