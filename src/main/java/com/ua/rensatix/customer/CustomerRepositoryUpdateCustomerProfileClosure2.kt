package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import k7.g
import timber.log.Timber

/**
 * Logs the failure together with the profile that was being sent, then lets the error end there.
 */
internal class CustomerRepositoryUpdateCustomerProfileClosure2(private val customerProfile: CustomerDTO) : g<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it,"CustomerRepository.updateCustomerProfile: $customerProfile")
    }
}
