package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.AddressDTO

/**
 * A null addressDTO stands for no address, not for a failure.
 */
data class ResultAddress(
    val addressDTO: AddressDTO?
)
