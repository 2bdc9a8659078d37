package com.ua.rensatix.search.viewmodel

import com.ua.rensatix.grid.GridContentDomain
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs every grid content emission at debug level; it passes the value through unchanged.
 */
internal object SearchResultsViewModelClosure : Consumer<GridContentDomain.GridContentData> {
    override fun accept(it: GridContentDomain.GridContentData) {
        Timber.d("SearchResultsViewModel.contentObservable: $it")
    }
}
