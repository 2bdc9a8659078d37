package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftOrderViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<Any?>,
) : Flow<GiftOrderViewModel.ViewEvent?> {

    /**
     * Every upstream ViewState yields exactly one ViewEvent, in the same order, with no filtering.
     */
    override suspend fun collect(collector: FlowCollector<GiftOrderViewModel.ViewEvent?>) {
        upstream.collect(SpecialViewEventCollector(collector))
    }
}
