package com.ua.rensatix.checkout.ui.giftOrder

import kotlinx.coroutines.flow.FlowCollector

class SpecialHasErrorCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val state = value as GiftOrderViewModel.ViewState
        // Any non-null remaining count counts as an error, so 40 or fewer characters left flags
        // it.
        val hasError = state.hasSpecialCharacters || state.remainingCharCount != null
        downstream.emit(hasError)
    }
}
