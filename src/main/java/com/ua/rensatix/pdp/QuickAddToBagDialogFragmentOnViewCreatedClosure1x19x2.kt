package com.ua.rensatix.pdp

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.sizeCarouselViewModel.sizes: ")
        // The load trace also ends on error, so it is closed whether or not sizes load.
        PerformanceMonitoringCustomTraces.pdpLoadTraceEnd()
    }
}
