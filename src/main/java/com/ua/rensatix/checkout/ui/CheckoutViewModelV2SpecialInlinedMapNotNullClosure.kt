package com.ua.rensatix.checkout.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips states whose viewEvent is null, so a state without an event produces no emission.
 */
class CheckoutViewModelV2SpecialInlinedMapNotNullClosure(
    private val source: Flow<CheckoutViewModelV2.ViewState>
) : Flow<CheckoutViewModelV2.ViewEvent> {
    override suspend fun collect(collector: FlowCollector<CheckoutViewModelV2.ViewEvent>) {
        source.collect { state ->
            state.viewEvent?.let { event ->
                collector.emit(event)
            }
        }
    }

}
