package com.ua.rensatix.checkout

import com.ua.zenvenix.ecomm.dto.common.AddressDTO

/**
 * Enable for using `null` as a possible and observable value.
 *
 * See [ShippingAddressRepos];
 */
data class ShippingAddress(val value: AddressDTO? = null)
