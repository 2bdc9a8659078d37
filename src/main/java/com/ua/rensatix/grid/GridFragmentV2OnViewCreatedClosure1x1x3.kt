package com.ua.rensatix.grid

import androidx.paging.PagingData
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Submits product paging data to the product adapter.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x3(
    private val adapter: GridAdapter2,
    private val fragment: GridFragmentV2,
) : Consumer<PagingData<GridItem>> {
    /**
     * Submits the given product paging data to the adapter.
     *
     * @param it The product paging data to submit.
     */
    override fun accept(it: PagingData<GridItem>) {
        Timber.d("GridFragmentV2.productPagingObservable: $it")
        // Tying submission to the view lifecycle, not the fragment's, stops paging updates once
        // the view is destroyed and avoids touching a stale binding.
        adapter.submitData(fragment.viewLifecycleOwner.lifecycle, it)
        // Both traces end on the first emission; later pages reach here too, so the end calls
        // repeat per emission.
        PerformanceMonitoringCustomTraces.gridLoadTraceEnd()
        PerformanceMonitoringCustomTraces.gridFragmentLoadTraceEnd()
    }
}
