package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the basket from each session that holds one, skipping the rest.
 */
public class CardListViewModelSpecialInlinedMapNotNullClosure2(
    private val upstream: Flow<BasketSession>,
) : Flow<BasketDTO> {
    /**
     * Each collect call starts its own collection of the upstream.
     */
    override suspend fun collect(collector: FlowCollector<BasketDTO>): Unit =
        upstream.collect(CardListViewModelSpecialInlinedMapNotNullCollector2(collector))
}
