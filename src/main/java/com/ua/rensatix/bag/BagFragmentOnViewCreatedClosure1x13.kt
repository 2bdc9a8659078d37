package com.ua.rensatix.bag

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object BagFragmentOnViewCreatedClosure1x13 : Consumer<Throwable> {
    /**
     * Error handler: logs it and still ends the load trace so the trace never stays open.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragment.cartStateObservable: ")
        PerformanceMonitoringCustomTraces.bagScreenLoadTraceEnd()
    }
}
