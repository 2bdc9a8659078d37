package com.ua.rensatix.checkout.ui.payment

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps each session and passes only its basket downstream.
 */
class MapNotNullFlowCollector(private val unsafeFlow: FlowCollector<BasketDTO>) :
    FlowCollector<BasketSession> {

    // Forwards only sessions that carry a basket
    override suspend fun emit(value: BasketSession) {
        // A session with no basket yields null here and is dropped, so downstream never sees
        // nulls.
        val basketDTO = value.getOrNull()
        basketDTO?.let {
            unsafeFlow.emit(it)
        }
    }
}
