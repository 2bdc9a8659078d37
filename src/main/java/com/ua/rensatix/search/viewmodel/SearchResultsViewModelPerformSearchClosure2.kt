package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from fetching grid content for a search term.
 */
internal object SearchResultsViewModelPerformSearchClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchResultsViewModel.performSearch.contentDomain.getGridContentBySearchTerm: ")
    }
}
