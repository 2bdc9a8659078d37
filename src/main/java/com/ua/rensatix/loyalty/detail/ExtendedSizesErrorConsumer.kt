package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs; extended-size visibility and snap position stay unchanged.
 */
object ExtendedSizesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragment.extendedSizesObservable")
    }
}
