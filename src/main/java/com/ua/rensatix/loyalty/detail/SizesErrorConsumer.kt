package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs the failure; the size swatches stay as they were.
 */
object SizesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragment.sizesObservable:")
    }
}
