package com.ua.rensatix.search

import k7.g
import timber.log.Timber

internal object SearchFragmentV2OnViewCreatedClosure3x4x8 : g<Throwable> {
  /**
   * Logs only; the subscription stays without a UI change.
   */
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "SearchFragmentV2.searchResultsUiStateObservable: ")
  }
}
