package com.ua.rensatix.checkout.shippingmethod

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each basket to its shipping methods and whether any line item is pre-orderable.
 */
class ShippingMethodViewModelSpecialInlinedMapClosure(private val upstream: Flow<BasketDTO>) : Flow<Pair<List<ShippingMethod>, Boolean>> {
    /**
     * Collection is cold: the upstream is collected anew for each collector, and every basket
     * produces exactly one emission downstream.
     */
    override suspend fun collect(collector: FlowCollector<Pair<List<ShippingMethod>, Boolean>>) {
        this.upstream.collect(ShippingMethodsCollector(collector))
    }
}
