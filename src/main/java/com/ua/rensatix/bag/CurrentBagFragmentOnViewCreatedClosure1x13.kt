package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object CurrentBagFragmentOnViewCreatedClosure1x13 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.badgeObservable:")
    }
}
