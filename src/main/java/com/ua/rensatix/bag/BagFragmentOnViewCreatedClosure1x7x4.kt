package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class BagFragmentOnViewCreatedClosure1x7x4(private val adapter: CurrentBagAdapter) : Consumer<Boolean> {
    /**
     * Forwards the loyalty flag to the adapter on every emission.
     */
    override fun accept(it: Boolean) {
        Timber.d("BagFragment.onViewCreated:isLoyaltyEnabledObservable $it")
        adapter.setLoyaltyEnabledStatus(it)
    }
}
