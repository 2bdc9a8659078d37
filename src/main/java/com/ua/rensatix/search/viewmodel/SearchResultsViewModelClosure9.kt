package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while reading the constructor search flag.
 */
internal object SearchResultsViewModelClosure9 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchResultsViewModel.Observable.isConstructorSearchEnabled: ")
    }
}
