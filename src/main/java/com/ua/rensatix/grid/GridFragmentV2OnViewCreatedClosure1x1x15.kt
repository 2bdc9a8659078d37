package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logger for errors that occur when adding a product to the bag.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x15 : Consumer<Throwable> {
    /**
     * Called when an add to bag error occurs.
     *
     * @param it The error that occurred.
     */
    override fun accept(it: Throwable) =
        Timber.e(it, "GridFragmentV2.addToBagClickObservable: ")
}
