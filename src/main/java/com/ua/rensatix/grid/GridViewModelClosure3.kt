package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the search call; it only logs the failure.
 */
internal object GridViewModelClosure3 : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "GridViewModel.doSearch: ")
  }
}
