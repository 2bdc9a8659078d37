package com.ua.rensatix.checkout.discounts

import kotlinx.coroutines.flow.FlowCollector

/** Extracts [ViewEvent]s from [ViewState] emissions and forwards them downstream. */
class ViewEventCollector<T>(
    private val downstream: FlowCollector<RedeemGiftCardViewModel.ViewEvent>,
) : FlowCollector<T> {
    /**
     * States without an event emit nothing, so downstream sees only non-null events.
     */
    override suspend fun emit(value: T) {
        (value as RedeemGiftCardViewModel.ViewState).viewEvent?.let { downstream.emit(it) }
    }
}
