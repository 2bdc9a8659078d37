package com.ua.rensatix.search

import androidx.paging.PagingData
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.grid.GridAdapter2
import com.ua.rensatix.grid.GridItem
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x4x2(
    private val adapter: GridAdapter2,
    private val fragment: SearchFragmentV2,
) : Consumer<PagingData<GridItem>> {

    /**
     * Tied to the view lifecycle, so paging stops when the view is destroyed; the search load
     * trace ends once data is handed over.
     */
    override fun accept(it: PagingData<GridItem>) {
        Timber.d("SearchFragmentV2.productPagingObservable: $it")
        adapter.submitData(lifecycle = fragment.viewLifecycleOwner.lifecycle, it)
        PerformanceMonitoringCustomTraces.searchLoadTraceEnd()
    }
}
