package com.ua.rensatix.checkout.orderconfirmation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each upstream view state to its non-null view event.
 */
class OrderConfirmationViewModelSpecialInlinedMapNotNullClosure(
    private val upstream: Flow<OrderConfirmationViewModel.ViewState>
) : Flow<OrderConfirmationViewModel.ViewEvent>{

    override suspend fun collect(collector: FlowCollector<OrderConfirmationViewModel.ViewEvent>) {
        // Collection is cold and per call: each collect subscribes to upstream anew and emits
        // events in upstream order.
        upstream.collect(OrderConfirmationViewModelMappedCollector<OrderConfirmationViewModel.ViewState>(collector))
    }

}
