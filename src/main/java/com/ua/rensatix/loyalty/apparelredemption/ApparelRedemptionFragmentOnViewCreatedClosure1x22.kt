package com.ua.rensatix.loyalty.apparelredemption


import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes error generated while subscribing to size title.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x22 : Consumer<Any> {

    /**
     * Logs the error.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs the error.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.sizeTitleObservable:")
}
