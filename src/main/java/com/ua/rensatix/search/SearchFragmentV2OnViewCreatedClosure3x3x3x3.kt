package com.ua.rensatix.search

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the search started from a tapped suggestion.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x3x3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.suggestionClickListener.performSearch: ")
    }
}
