package com.ua.rensatix.checkout.shippingmethod

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the basket of each session, skipping sessions without one.
 */
class ShippingMethodViewModelSpecialInlinedMapNotNullClosure2(private val upstream: Flow<BasketSession>) : Flow<BasketDTO> {
    /**
     * Downstream receives only sessions that carry a basket; sessions without one produce nothing.
     */
    override suspend fun collect(collector: FlowCollector<BasketDTO>) {
        this.upstream.collect(BasketCollector(collector))
    }
}
