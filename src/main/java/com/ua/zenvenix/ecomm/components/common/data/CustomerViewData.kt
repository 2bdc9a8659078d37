package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO

/**
 * All fields derived from customer fall back safely when customer is null.
 */
data class CustomerViewData(
    val customer: CustomerDTO?,
    val addressWithAlternatives: AddressDTO? = null,
) {
    /**
     * Null when customer is null.
     */
    val preferredAddressId: String? = customer?.preferredShippingAddress
    val defaultBillingAddressId: String? = customer?.defaultBillingAddress
    /**
     * An empty list, never null, when either customer or its address list is null.
     */
    val addresses: List<AddressDTO> = customer?.addresses ?: emptyList()
}
