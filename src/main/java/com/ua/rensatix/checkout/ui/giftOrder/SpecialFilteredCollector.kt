package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.FlowCollector

class SpecialFilteredCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any non-Boolean value, including null; only true
        // values pass downstream.
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
