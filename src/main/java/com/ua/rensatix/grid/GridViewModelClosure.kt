package com.ua.rensatix.grid

import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe-time hook that starts the grid load performance trace; the disposable itself is not
 * used.
 */
internal object GridViewModelClosure : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    PerformanceMonitoringCustomTraces.gridLoadTraceStart()
  }
}
