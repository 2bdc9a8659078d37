package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the failure together with the profile that was being sent, then lets the error end there.
 */
internal class CustomerRepositoryUpdateCustomerProfileClosure2(private val customerProfile: CustomerDTO) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it,"CustomerRepository.updateCustomerProfile: $customerProfile")
    }
}
