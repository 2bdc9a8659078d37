package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs the failure; no view is changed here.
 */
object SizeTitleErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragment.sizeTitleObservable:")
    }
}
