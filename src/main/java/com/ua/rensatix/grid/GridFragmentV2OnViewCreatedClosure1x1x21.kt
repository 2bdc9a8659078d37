package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Handles errors that occur when clicking on a call-to-action button in the grid.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x21 : Consumer<Throwable> {
    /**
     * Logs the error.
     */
    override fun accept(it: Throwable) =
        Timber.e(it, "GridFragmentV2.onViewCreated.ctaClickObservable: ")
}
