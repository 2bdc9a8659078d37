package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs the error; no view is changed here.
 */
object ErrorObservableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "ApparelRedemptionFragment.errorObservable: ")
    }
}
