package com.ua.rensatix.foryou.ui

import k7.g
import timber.log.Timber

/**
 * Logs errors from the primary message stream.
 */
internal object ForYouFragmentOnViewCreatedClosure1x3 : g<Throwable> {
  override fun accept(error: Throwable) {
    Timber.e(error, "ForYouFragment.viewModel.primaryMsgObservable:")
  }
}
