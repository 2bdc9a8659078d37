package com.ua.rensatix.loyalty.apparelredemption


import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes error generated while subscribing to extended sizes.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x25 : Consumer<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.extendedSizesObservable")
}
