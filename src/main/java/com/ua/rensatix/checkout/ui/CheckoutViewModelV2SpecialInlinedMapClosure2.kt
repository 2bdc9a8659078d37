package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.checkout.ShippingAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the address value of each ShippingAddress, one emission per upstream item, keeping
 * order.
 */
class CheckoutViewModelV2SpecialInlinedMapClosure2(
    private val source: Flow<ShippingAddress>
) : Flow<AddressDTO?> {
    override suspend fun collect(collector: FlowCollector<AddressDTO?>) {
        source.collect {
            collector.emit(it.value)
        }
    }

}
