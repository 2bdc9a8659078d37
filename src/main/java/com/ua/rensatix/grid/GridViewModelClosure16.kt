package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for setting the customer user id; it only logs the failure.
 */
internal object GridViewModelClosure16 : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    Timber.e(throwable, "GridViewModel.searchBehavioralEventRepos.setCustomerUserId: ")
  }
}
