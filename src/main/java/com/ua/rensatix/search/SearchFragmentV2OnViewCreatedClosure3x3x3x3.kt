package com.ua.rensatix.search

import k7.g
import timber.log.Timber

/**
 * Logs failures of the search started from a tapped suggestion.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x3x3 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.suggestionClickListener.performSearch: ")
    }
}
