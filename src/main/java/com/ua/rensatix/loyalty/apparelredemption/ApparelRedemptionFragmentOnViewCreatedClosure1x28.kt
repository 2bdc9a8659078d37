package com.ua.rensatix.loyalty.apparelredemption

import b9.g_2

import timber.log.Timber

/**
 * Consumes the error generated while subscribing to orderable status.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x28 : g_2<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.isOrderableObservable")
}
