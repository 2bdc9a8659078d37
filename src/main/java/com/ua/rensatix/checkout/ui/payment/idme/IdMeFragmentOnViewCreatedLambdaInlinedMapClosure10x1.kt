package com.ua.rensatix.checkout.ui.payment.idme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps ViewState changes to just the selectedScope
 */
class IdMeFragmentOnViewCreatedLambdaInlinedMapClosure10x1(
    private val upstream: Flow<IdMeViewModel.ViewState>
) : Flow<IdMeViewModel.UaIdMeScope?> {
    override suspend fun collect(collector: FlowCollector<IdMeViewModel.UaIdMeScope?>) {
        // Each collect call wraps the given collector afresh, so every collector gets its own
        // mapping and emits one scope per upstream ViewState, nulls included.
        upstream.collect(ViewStateScopeCollector(collector))
    }
}
