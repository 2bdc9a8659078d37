package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SearchFragmentV2OnViewCreatedClosure3x7 : Consumer<Throwable> {
  /**
   * Logs only; the field keeps its previous filters.
   */
  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "SearchFragmentV2.searchMaxLengthObservable: ")
  }
}
