package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the grid item click stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x20 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.clickObservable: ")
    }
}
