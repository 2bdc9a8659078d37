package com.ua.rensatix.search

import k7.g
import timber.log.Timber

/**
 * Logs failures of the add-to-bag stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x17 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.addToBagClickObservable: ")
    }
}
