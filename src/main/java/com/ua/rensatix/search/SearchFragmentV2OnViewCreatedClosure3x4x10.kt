package com.ua.rensatix.search

import com.ua.rensatix.grid.GridEventFavorite
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each favorite click before it is applied.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x10 : Consumer<GridEventFavorite> {
    override fun accept(it: GridEventFavorite) {
        Timber.d("SearchFragmentV2.favoriteClickObservable: $it")
    }
}
