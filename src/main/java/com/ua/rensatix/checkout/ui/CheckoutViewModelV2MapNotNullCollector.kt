package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a downstream CustomerDTO collector so it can collect Customer values.
 */
class CheckoutViewModelV2MapNotNullCollector(
    private val collector: FlowCollector<CustomerDTO>
) : FlowCollector<Customer> {

    /**
     * A null orNull emits nothing and returns Unit, so the stream continues without a value.
     */
    override suspend fun emit(value: Customer) = value.orNull?.let { collector.emit(it) } ?: Unit

}
