package com.ua.rensatix.checkout.ui.addressInput

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts ViewEvents from the ViewState
 */
class AddressInputFragmentOnViewCreatedLambdaInlinedMapNotNullClosure4x1(
    private val flow: Flow<AddressInputViewModel.ViewState>
) : Flow<AddressInputViewModel.ViewEvent> {
    /**
     * States with a null viewEvent are skipped, so only states that carry an event reach the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<AddressInputViewModel.ViewEvent>) {
        flow.collect { value ->
            value.viewEvent?.let {
                collector.emit(it)
            }
        }
    }
}
