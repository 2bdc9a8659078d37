package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import timber.log.Timber

/**
 * Feeds basket items to the adapter and marks the bag screen as loaded.
 */
class CurrentBagFragmentOnViewCreatedClosure1x5x4(private val adapter: CurrentBagAdapter) : Consumer<List<BasketItems>> {
    override fun accept(it: List<BasketItems>) {
        Timber.d("CurrentBagAdapter.basketItemsObservable:$it")
        adapter.submitList(it)
        // Also called from the banner consumer, so whichever arrives first ends the trace.
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceEnd()
    }

}
