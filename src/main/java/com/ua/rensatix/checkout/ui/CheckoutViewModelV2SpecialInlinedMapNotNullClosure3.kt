package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that forwards each upstream Customer to the downstream collector only when its orNull is
 * present, so absent customers are dropped.
 */
class CheckoutViewModelV2SpecialInlinedMapNotNullClosure3(
    private val upstream: Flow<Customer>
) : Flow<CustomerDTO> {
    override suspend fun collect(collector: FlowCollector<CustomerDTO>) {
        upstream.collect(CheckoutViewModelV2MapNotNullCollector(collector))
    }
}
