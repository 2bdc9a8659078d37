package com.ua.rensatix.search.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures while setting or clearing a favorite.
 */
internal object SearchResultsViewModelSetFavoriteClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SearchResultsViewModel.setFavorite: ")
    }
}
