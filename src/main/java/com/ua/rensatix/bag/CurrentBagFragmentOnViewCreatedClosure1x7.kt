package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the fragment's basket items stream; it only logs, so the spinner stays as it
 * was.
 */
object CurrentBagFragmentOnViewCreatedClosure1x7 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.basketItemsObservable:")
    }

}
