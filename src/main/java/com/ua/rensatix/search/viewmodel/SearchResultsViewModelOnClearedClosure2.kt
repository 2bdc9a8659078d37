package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors raised while clearing the view model's resources.
 */
internal object SearchResultsViewModelOnClearedClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.clear: ")
    }
}
