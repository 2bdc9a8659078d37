package com.ua.rensatix.checkout.shippingmethod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the view event of each view state, skipping states without one.
 */
class ShippingMethodViewModelSpecialInlinedMapNotNullClosure(private val upstream: Flow<ShippingMethodViewModel.ViewState>) : Flow<ShippingMethodViewModel.ViewEvent> {
    /**
     * Each collection of this flow starts a fresh collection of the upstream view states.
     */
    override suspend fun collect(collector: FlowCollector<ShippingMethodViewModel.ViewEvent>) {
        upstream.collect(ViewEventCollector(collector))
    }
}
