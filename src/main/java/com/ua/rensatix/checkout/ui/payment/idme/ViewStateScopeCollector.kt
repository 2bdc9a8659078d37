package com.ua.rensatix.checkout.ui.payment.idme

import kotlinx.coroutines.flow.FlowCollector

class ViewStateScopeCollector<T>(
    private val collector: FlowCollector<IdMeViewModel.UaIdMeScope?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked at compile time; any upstream value that is not a ViewState throws
        // ClassCastException here.
        val viewState = value as IdMeViewModel.ViewState
        collector.emit(viewState.selectedScope)
    }
}
