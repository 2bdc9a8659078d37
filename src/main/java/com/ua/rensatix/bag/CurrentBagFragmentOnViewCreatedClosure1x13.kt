package com.ua.rensatix.bag

import b9.g_2
import timber.log.Timber

object CurrentBagFragmentOnViewCreatedClosure1x13 : g_2<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.badgeObservable:")
    }
}
