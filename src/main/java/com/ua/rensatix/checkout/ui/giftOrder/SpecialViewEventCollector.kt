package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.FlowCollector

class SpecialViewEventCollector(
    private val downstream: FlowCollector<GiftOrderViewModel.ViewEvent?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream values must be ViewState; anything else, including null, fails the cast.
        val viewEvent = (value as GiftOrderViewModel.ViewState).viewEvent
        downstream.emit(viewEvent)
    }
}
