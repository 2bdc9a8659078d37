package com.ua.rensatix.grid

import androidx.core.view.isVisible
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentGridV2Binding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Handles errors that occur when fetching product paging.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x4(
    private val binding: FragmentGridV2Binding,
) : Consumer<Throwable> {
    /**
     * Logs the error, hides the loading indicator, and ends performance traces.
     */
    override fun accept(throwable: Throwable) {
        // Ends the same two traces as the success path, so a failed load still closes them.
        Timber.e(throwable, "GridFragmentV2.productPagingObservable: ")
        PerformanceMonitoringCustomTraces.gridLoadTraceEnd()
        // Hides the indicator shown on subscribe, since no data will arrive to clear it.
        binding.loadingIndicator.isVisible = false
        PerformanceMonitoringCustomTraces.gridFragmentLoadTraceEnd()
    }
}
