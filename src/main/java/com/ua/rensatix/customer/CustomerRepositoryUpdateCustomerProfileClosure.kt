package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Receives a c_2 value only to log the profile; the value itself is ignored and nothing is
 * changed.
 */
internal class CustomerRepositoryUpdateCustomerProfileClosure(private val customerProfile: CustomerDTO) : g<c_2> {

    override fun accept(it: c_2) {
        Timber.d("CustomerRepository.updateCustomerProfile: $customerProfile")
    }
}
