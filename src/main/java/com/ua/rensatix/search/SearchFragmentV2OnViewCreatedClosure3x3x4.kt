package com.ua.rensatix.search

import k7.g
import timber.log.Timber

/**
 * Logs failures of the suggestion click stream itself.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x3x4 : g<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchFragmentV2.suggestionClickListener: ")
    }
}
