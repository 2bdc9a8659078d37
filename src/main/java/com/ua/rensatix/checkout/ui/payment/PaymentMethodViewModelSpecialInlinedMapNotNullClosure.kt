package com.ua.rensatix.checkout.ui.payment

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of baskets built on a session flow; a session without a basket produces nothing.
 */
class PaymentMethodViewModelSpecialInlinedMapNotNullClosure(private val unsafeTransform: Flow<BasketSession>) :
    Flow<BasketDTO> {

    override suspend fun collect(collector: FlowCollector<BasketDTO>) {
        // Collection is lazy: the upstream runs only when this flow is collected, once per
        // collector.
        unsafeTransform.collect(MapNotNullFlowCollector(collector))
    }
}
