package com.ua.rensatix.foryou.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the primary message stream.
 */
internal object ForYouFragmentOnViewCreatedClosure1x3 : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Timber.e(error, "ForYouFragment.viewModel.primaryMsgObservable:")
  }
}
