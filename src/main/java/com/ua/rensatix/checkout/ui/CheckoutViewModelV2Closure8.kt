package com.ua.rensatix.checkout.ui

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Runs with the collector as receiver but never emits, so after an error the downstream sees no
 * replacement state.
 */
internal class CheckoutViewModelV2Closure8 {
    suspend operator fun invoke(
        collector: FlowCollector<CheckoutViewModelV2.ViewState>,
        e: Throwable
    ) {
        Timber.e(e, "CheckoutViewModelV2.init: ")
    }
}
