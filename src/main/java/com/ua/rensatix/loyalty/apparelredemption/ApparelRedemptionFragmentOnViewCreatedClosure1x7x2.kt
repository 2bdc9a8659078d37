package com.ua.rensatix.loyalty.apparelredemption



import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs that an add to bag attempt was triggered.
 */
internal object ApparelRedemptionFragmentOnViewCreatedClosure1x7x2 : Consumer<Any> {

    /**
     * Logs that an add to bag attempt was triggered.
     */
    override fun accept(it: Any?) = accept(it as Disposable)

    /**
     * Logs that an add to bag attempt was triggered.
     */
    fun accept(it: Disposable) = Timber.d("ApparelRedemptionFragment.addToBag")
}
