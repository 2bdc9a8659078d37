package com.ua.rensatix.checkout.ui

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only sessions that hold a basket; sessions whose orNull is null are dropped rather than
 * forwarded.
 */
class CheckoutViewModelV2SpecialInlinedMapNotNullClosure2(
    private val source: Flow<BasketSession>
): Flow<BasketDTO> {
    override suspend fun collect(collector: FlowCollector<BasketDTO>) {
        source.collect { session ->
            session.orNull?.let { basket ->
                collector.emit(basket)
            }
        }
    }

}
