package com.ua.rensatix.checkout.discounts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrapper that pulls [ViewEvent]s out of the [ViewState] stream. */
class RedeemGiftCardViewModelSpecialInlinedMapNotNullClosure(
    private val upstream: Flow<RedeemGiftCardViewModel.ViewState>,
) : Flow<RedeemGiftCardViewModel.ViewEvent> {
    /**
     * Cold: every collector re-collects the upstream states independently.
     */
    override suspend fun collect(collector: FlowCollector<RedeemGiftCardViewModel.ViewEvent>) {
        upstream.collect(ViewEventCollector(collector))
    }
}
