package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each add-to-bag click value.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x16 : Consumer<String> {
    override fun accept(it: String) {
        Timber.d("SearchFragmentV2.addToBagClickObservable: $it")
    }
}
