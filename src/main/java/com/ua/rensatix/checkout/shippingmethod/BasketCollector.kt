package com.ua.rensatix.checkout.shippingmethod

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each session's basket to the wrapped collector.
 */
class BasketCollector(
    private val collector: FlowCollector<BasketDTO>
) : FlowCollector<BasketSession> {

    override suspend fun emit(value: BasketSession) {
        // A session whose orNull is null is skipped, never emitted as null.
        value.orNull?.let { collector.emit(it) }
    }
}
