package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the customer DTO from each Customer that holds one, skipping the rest.
 */
public class CardListViewModelSpecialInlinedMapNotNullClosure3(
    private val upstream: Flow<Customer>,
) : Flow<CustomerDTO> {
    /**
     * Each collect call starts its own collection of the upstream.
     */
    override suspend fun collect(collector: FlowCollector<CustomerDTO>): Unit =
        upstream.collect(CardListViewModelSpecialInlinedMapNotNullCollector3(collector))
}
