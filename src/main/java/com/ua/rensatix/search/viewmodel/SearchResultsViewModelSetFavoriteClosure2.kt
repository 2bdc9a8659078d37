package com.ua.rensatix.search.viewmodel

import com.ua.rensatix.grid.GridEventFavorite
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the favorite event on subscription, before the favorite change is applied.
 */
internal class SearchResultsViewModelSetFavoriteClosure2(private val gridEventFavorite: GridEventFavorite) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("SearchResultsViewModel.setFavorite: $gridEventFavorite")
    }
}
