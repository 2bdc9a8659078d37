package com.ua.rensatix.loyalty.apparelredemption

import b9.g_2

import timber.log.Timber

/**
 * Consumes the error generated while subscribing to color swatches.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x16 : g_2<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.colorsSingle")
}
