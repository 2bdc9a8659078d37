package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors that occur when a click event is fired.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x18 : Consumer<Throwable> {
    /**
     * Called when an error occurs.
     *
     * @param it The error that occurred.
     */
    override fun accept(it: Throwable) =
        Timber.e(it, "GridFragmentV2.clickObservable: ")
}
