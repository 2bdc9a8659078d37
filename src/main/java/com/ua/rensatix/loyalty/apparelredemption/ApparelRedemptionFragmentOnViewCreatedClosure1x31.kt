package com.ua.rensatix.loyalty.apparelredemption

import b9.g_2

import timber.log.Timber

/**
 * Logs that an error has occurred.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x31 : g_2<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.errorObservable: ")
}
