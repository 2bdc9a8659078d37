package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures from the overall search pipeline.
 */
internal object SearchResultsViewModelPerformSearchClosure9 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.performSearch: ")
    }
}
