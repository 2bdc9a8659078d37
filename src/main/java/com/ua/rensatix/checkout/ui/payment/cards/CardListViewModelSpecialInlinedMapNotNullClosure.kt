package com.ua.rensatix.checkout.ui.payment.cards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the non-null view events carried by each upstream view state.
 */
public class CardListViewModelSpecialInlinedMapNotNullClosure(
    private val upstream: Flow<CardListViewModel.ViewState>,
) : Flow<CardListViewModel.ViewEvent> {
    /**
     * Cold: the upstream is collected anew for every collector.
     */
    override suspend fun collect(collector: FlowCollector<CardListViewModel.ViewEvent>): Unit =
        upstream.collect(CardListViewModelSpecialInlinedMapNotNullCollector(collector))
}
