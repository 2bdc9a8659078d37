package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Debug log emitted on subscription, marking that a search has started.
 */
internal object SearchResultsViewModelPerformSearchClosure8 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("SearchResultsViewModel.performSearch: ")
    }
}
