package com.ua.rensatix.checkout.ui

import com.ua.rensatix.checkout.ui.models.AddressItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true when at least one address is selected and false for an empty list, once per upstream
 * list.
 */
class CheckoutViewModelV2SpecialInlinedMapClosure(
    private val source: Flow<List<AddressItem>>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { addresses ->
            collector.emit(addresses.any { it.isSelected })
        }
    }

}
