package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler that logs failures raised during view model setup.
 */
internal object SearchResultsViewModelClosure12 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "SearchResultsViewModel.init: ")
    }
}
