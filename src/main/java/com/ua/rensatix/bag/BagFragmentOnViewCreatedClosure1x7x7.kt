package com.ua.rensatix.bag

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class BagFragmentOnViewCreatedClosure1x7x7(
    private val adapter: CurrentBagAdapter
) : Consumer<List<BasketItems>> {
    /**
     * Ends the bag screen load trace once the first list reaches the adapter.
     */
    override fun accept(it: List<BasketItems>) {
        Timber.d("BagFragment.basketItemsObservable:$it")
        adapter.submitList(it)
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceEnd()
    }
}
