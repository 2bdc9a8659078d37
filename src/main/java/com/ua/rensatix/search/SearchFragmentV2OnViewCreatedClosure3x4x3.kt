package com.ua.rensatix.search

import android.view.View
import com.ua.rensatix.common.util.PerformanceMonitoringCustomTraces
import com.ua.rensatix.databinding.FragmentSearchV2Binding
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SearchFragmentV2OnViewCreatedClosure3x4x3(
  private val binding: FragmentSearchV2Binding
) : Consumer<Throwable> {
  /**
   * Error path of the product paging stream: ends the search load trace and hides the spinner so a
   * failed load does not leave it showing.
   */
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "SearchFragmentV2.productPagingObservable: ")
    PerformanceMonitoringCustomTraces.searchLoadTraceEnd()
    binding.loadingIndicator.apply {
      visibility = View.GONE
    }
  }
}
