package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs favorite clicks.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x8 : Consumer<GridEventFavorite> {
    /**
     * Logs the favorite click event.
     *
     * @param it The favorite click event.
     */
    override fun accept(it: GridEventFavorite) {
        // Logs the whole event through its string form before the favorite is set.
        Timber.d("GridFragmentV2.favoriteClickObservable: $it")
    }
}
