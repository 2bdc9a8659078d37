package com.ua.rensatix.checkout.shippingmethod

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only non-null view events to the wrapped collector.
 */
class ViewEventCollector(
    private val collector: FlowCollector<ShippingMethodViewModel.ViewEvent>
) : FlowCollector<ShippingMethodViewModel.ViewState> {
    override suspend fun emit(value: ShippingMethodViewModel.ViewState) {
        // States with no event are dropped, so downstream sees fewer items than upstream.
        value.viewEvent?.let { collector.emit(it) }
    }

}
