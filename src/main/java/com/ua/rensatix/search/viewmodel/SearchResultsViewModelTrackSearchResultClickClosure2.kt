package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while tracking a click on a search result.
 */
internal object SearchResultsViewModelTrackSearchResultClickClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.trackSearchResultClick: ")
    }
}
