package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GiftOrderViewModelSpecialInlinedMapClosure2(
    private val upstream: Flow<Any?>,
    private val viewModel: GiftOrderViewModel,
) : Flow<Pair<Boolean, Int?>> {

    /**
     * Each upstream String becomes one pair of special-character flag and remaining count or null.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Int?>>) {
        upstream.collect(SpecialRemainingCharsCollector(collector, viewModel))
    }
}
