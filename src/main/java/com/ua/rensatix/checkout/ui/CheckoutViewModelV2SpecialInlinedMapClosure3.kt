package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.common.AddressDTO
import com.ua.rensatix.checkout.ShippingAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same mapping as the non-null variant, but typed to let a null address value reach the collector.
 */
class CheckoutViewModelV2SpecialInlinedMapClosure3(
    private val source: Flow<ShippingAddress>
) : Flow<AddressDTO?> {
    override suspend fun collect(collector: FlowCollector<AddressDTO?>) {
        source.collect { shippingAddress ->
            collector.emit(shippingAddress.value)
        }
    }

}
