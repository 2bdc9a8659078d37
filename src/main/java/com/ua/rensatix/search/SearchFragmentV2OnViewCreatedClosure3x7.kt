package com.ua.rensatix.search

import k7.g
import timber.log.Timber

internal object SearchFragmentV2OnViewCreatedClosure3x7 : g<Throwable> {
  /**
   * Logs only; the field keeps its previous filters.
   */
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "SearchFragmentV2.searchMaxLengthObservable: ")
  }
}
