package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the subscription only to log the profile; the value itself is ignored and nothing is
 * changed.
 */
internal class CustomerRepositoryUpdateCustomerProfileClosure(private val customerProfile: CustomerDTO) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.d("CustomerRepository.updateCustomerProfile: $customerProfile")
    }
}
