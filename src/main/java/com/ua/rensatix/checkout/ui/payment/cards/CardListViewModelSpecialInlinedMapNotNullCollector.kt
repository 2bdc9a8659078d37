package com.ua.rensatix.checkout.ui.payment.cards

import kotlinx.coroutines.flow.FlowCollector

public class CardListViewModelSpecialInlinedMapNotNullCollector(
    private val downstream: FlowCollector<CardListViewModel.ViewEvent>,
) : FlowCollector<CardListViewModel.ViewState> {
    /**
     * States whose viewEvent is null are dropped rather than forwarded.
     */
    override suspend fun emit(`value`: CardListViewModel.ViewState) {
        val transformed = value.viewEvent
        if (transformed != null) {
            downstream.emit(transformed)
        }
    }
}
