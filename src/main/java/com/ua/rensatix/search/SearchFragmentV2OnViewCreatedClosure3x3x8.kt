package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the combined flag and suggestions stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x8 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.combineLatest: ")
    }
}
