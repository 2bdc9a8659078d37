package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the add-to-bag stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x17 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.addToBagClickObservable: ")
    }
}
