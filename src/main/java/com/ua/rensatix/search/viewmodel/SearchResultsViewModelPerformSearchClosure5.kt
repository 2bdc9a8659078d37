package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while sending the search tracking event.
 */
internal object SearchResultsViewModelPerformSearchClosure5 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.trackSearch: ")
    }
}
