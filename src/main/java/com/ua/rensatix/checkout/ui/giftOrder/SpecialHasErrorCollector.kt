package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.FlowCollector

class SpecialHasErrorCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as GiftOrderViewModel.ViewState
        // Only a negative remaining count counts as an error, meaning the message is over the
        // limit.
        val hasError = state.hasSpecialCharacters || (state.remainingCharCount ?: 0) < 0
        downstream.emit(hasError)
    }
}
