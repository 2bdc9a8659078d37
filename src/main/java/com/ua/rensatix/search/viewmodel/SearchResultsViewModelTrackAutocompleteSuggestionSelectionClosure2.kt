package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while tracking selection of an autocomplete suggestion.
 */
internal object SearchResultsViewModelTrackAutocompleteSuggestionSelectionClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.trackAutocompleteSuggestionSelection: ")
    }
}
