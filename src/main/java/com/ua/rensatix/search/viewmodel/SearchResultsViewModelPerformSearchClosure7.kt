package com.ua.rensatix.search.viewmodel

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Starts the search load performance trace when the search stream is subscribed.
 */
internal object SearchResultsViewModelPerformSearchClosure7 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        PerformanceMonitoringCustomTraces.searchLoadTraceStart()
    }
}
