package com.ua.rensatix.checkout.orderconfirmation

import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTOV2
import com.ua.rensatix.loyalty.data.LoyaltyConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that maps each LoyaltyConfiguration from upstream to one ViewState; nothing runs until
 * collect is called, and each collection re-collects upstream.
 */
class OrderConfirmationViewModelSpecialInlinedMapClosure(
    private val upstream: Flow<LoyaltyConfiguration>,
    private val orderConfirmation: OrderConfirmationDTOV2,
    private val viewModel: OrderConfirmationViewModel
) : Flow<OrderConfirmationViewModel.ViewState> {

    override suspend fun collect(
        collector: FlowCollector<OrderConfirmationViewModel.ViewState>
    ) {
        upstream.collect(
            OrderConfirmationStateCollector(
                collector,
                orderConfirmation,
                viewModel
            )
        )
    }
}
