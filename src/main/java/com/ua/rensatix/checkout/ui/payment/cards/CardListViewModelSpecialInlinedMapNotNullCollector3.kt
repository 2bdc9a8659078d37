package com.ua.rensatix.checkout.ui.payment.cards

import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.zenvenix.ecomm.dto.common.CustomerDTO
import kotlinx.coroutines.flow.FlowCollector

public class CardListViewModelSpecialInlinedMapNotNullCollector3(
    private val downstream: FlowCollector<CustomerDTO>,
) : FlowCollector<Customer> {
    /**
     * Values for which getOrNull returns null are skipped, not forwarded.
     */
    override suspend fun emit(`value`: Customer) {
        val transformed = value.getOrNull()
        if (transformed != null) {
            downstream.emit(transformed)
        }
    }
}
