package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftOrderViewModelSpecialInlinedFilterClosure(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {

    /**
     * Each collect wraps the given collector in a fresh SpecialFilteredCollector, so only true
     * values reach it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialFilteredCollector(collector))
    }
}
