package com.ua.rensatix.search

import k7.g
import timber.log.Timber

/**
 * Logs failures of the filter indication stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x10 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.filterIndicationObservable: ")
    }
}
