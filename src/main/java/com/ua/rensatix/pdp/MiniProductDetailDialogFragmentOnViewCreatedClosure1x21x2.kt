package com.ua.rensatix.pdp

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs and still ends the load trace, so the trace closes on failure too.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.sizeCarouselViewModel.sizes: ")
        PerformanceMonitoringCustomTraces.pdpLoadTraceEnd()
    }
}
