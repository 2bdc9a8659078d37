package com.ua.rensatix.checkout.discounts

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that maps each [BasketSession] emission into a [List] of [AppliedGiftCard]s.
 */
class RedeemGiftCardViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<BasketSession>,
) : Flow<List<AppliedGiftCard>> {
    /**
     * Cold wrapper: each collect starts a fresh upstream collection, so mapping reruns per
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<List<AppliedGiftCard>>) {
        upstream.collect(GiftCardMappingCollector(collector))
    }
}
