package com.ua.rensatix.search

import k7.g
import timber.log.Timber

/**
 * Logs each add-to-bag click value.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x16 : g<String> {
    override fun accept(it: String) {
        Timber.d("SearchFragmentV2.addToBagClickObservable: $it")
    }
}
