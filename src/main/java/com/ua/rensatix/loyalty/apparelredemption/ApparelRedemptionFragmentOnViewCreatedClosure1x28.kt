package com.ua.rensatix.loyalty.apparelredemption


import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes the error generated while subscribing to orderable status.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x28 : Consumer<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.isOrderableObservable")
}
