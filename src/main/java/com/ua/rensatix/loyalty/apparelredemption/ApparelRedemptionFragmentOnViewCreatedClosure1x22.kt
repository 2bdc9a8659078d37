package com.ua.rensatix.loyalty.apparelredemption

import b9.g_2

import timber.log.Timber

/**
 * Consumes error generated while subscribing to size title.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x22 : g_2<Any> {

    /**
     * Logs the error.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs the error.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.sizeTitleObservable:")
}
