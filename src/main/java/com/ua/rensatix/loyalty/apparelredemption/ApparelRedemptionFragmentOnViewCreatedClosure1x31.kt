package com.ua.rensatix.loyalty.apparelredemption


import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs that an error has occurred.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x31 : Consumer<Any> {

    /**
     * Logs that an error has occurred.
     */
    override fun accept(it: Any?) = accept(it as Throwable)

    /**
     * Logs that an error has occurred.
     */
    fun accept(it: Throwable) = Timber.e(it, "ApparelRedemptionFragment.errorObservable: ")
}
