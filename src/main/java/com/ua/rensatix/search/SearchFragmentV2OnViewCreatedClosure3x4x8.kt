package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SearchFragmentV2OnViewCreatedClosure3x4x8 : Consumer<Throwable> {
  /**
   * Logs only; the subscription stays without a UI change.
   */
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "SearchFragmentV2.searchResultsUiStateObservable: ")
  }
}
