package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.FlowCollector

public class CardListViewModelSpecialInlinedMapNotNullCollector2(
    private val downstream: FlowCollector<BasketDTO>,
) : FlowCollector<BasketSession> {
    /**
     * Sessions for which getOrNull returns null produce no emission downstream.
     */
    override suspend fun emit(`value`: BasketSession) {
        val transformed = value.getOrNull()
        if (transformed != null) {
            downstream.emit(transformed)
        }
    }
}
