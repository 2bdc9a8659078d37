package com.ua.rensatix.search.viewmodel

import disposables.Disposable
import functions.Consumer
import timber.log.Timber

/**
 * Debug log emitted on subscription, marking that a search has started.
 */
internal object SearchResultsViewModelPerformSearchClosure8 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("SearchResultsViewModel.performSearch: ")
    }
}
