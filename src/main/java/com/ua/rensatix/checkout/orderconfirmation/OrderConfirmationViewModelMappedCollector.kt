package com.ua.rensatix.checkout.orderconfirmation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the [OrderConfirmationViewModel.ViewState.viewEvent] of each received view state to [collector],
 * skipping states without a view event.
 */
class OrderConfirmationViewModelMappedCollector<T>(
    private val collector: FlowCollector<OrderConfirmationViewModel.ViewEvent>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked for the generic type, so a value that is not a ViewState throws
        // ClassCastException here rather than at construction.
        val viewState = value as OrderConfirmationViewModel.ViewState
        val mappedViewEvent = viewState.viewEvent
        // States with a null viewEvent are dropped, so the downstream collector sees only actual
        // events.
        if (mappedViewEvent != null) collector.emit(mappedViewEvent)
    }
}
