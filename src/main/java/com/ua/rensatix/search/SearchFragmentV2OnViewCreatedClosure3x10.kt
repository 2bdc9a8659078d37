package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the filter indication stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x10 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.filterIndicationObservable: ")
    }
}
