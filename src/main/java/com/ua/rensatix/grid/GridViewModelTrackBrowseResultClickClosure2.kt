package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for tracking a result click; it only logs the failure.
 */
internal object GridViewModelTrackBrowseResultClickClosure2 : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "GridViewModel.trackSearchResultClick: ")
  }
}
