package com.ua.rensatix.loyalty.detail

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs; the action button keeps its last enabled state and text.
 */
object IsOrderableErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragment.isOrderableObservable")
    }
}
