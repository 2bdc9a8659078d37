package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the suggestion click stream itself.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.suggestionClickListener: ")
    }
}
