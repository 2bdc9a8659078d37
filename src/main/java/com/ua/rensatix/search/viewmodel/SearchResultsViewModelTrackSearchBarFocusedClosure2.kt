package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while tracking that the search bar received focus.
 */
internal object SearchResultsViewModelTrackSearchBarFocusedClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.trackSearchBarFocused: ")
    }
}
