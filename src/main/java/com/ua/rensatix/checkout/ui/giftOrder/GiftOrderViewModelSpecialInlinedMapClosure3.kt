package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftOrderViewModelSpecialInlinedMapClosure3(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {

    /**
     * Emits one Boolean per upstream ViewState, false included.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialHasErrorCollector(collector))
    }
}
