package com.ua.rensatix.pdp.viewmodel

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Error handler for the style code stream that logs the throwable.
 */
object ProductReviewsViewModelClosure3: Consumer<Throwable> {
    override fun accept(it: Throwable) = Timber.e(it, "ProductReviewsViewModel.styleCodeObservable: ")
}
