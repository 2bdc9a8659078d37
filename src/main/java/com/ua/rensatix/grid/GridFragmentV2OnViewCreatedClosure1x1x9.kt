package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

/**
 * A [Function] that sets a favorite in a [GridViewModel].
 *
 * @param model The [GridViewModel] to set the favorite in.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x9(
    private val model: GridViewModel,
) : Function<GridEventFavorite, Completable> {
    /**
     * Sets the favorite from the given event in the [GridViewModel].
     *
     * @param productDto The favorite event.
     * @return The [Completable] returned by [GridViewModel.setFavorite].
     */
    override fun apply(
        productDto: GridEventFavorite,
    ): Completable = model.setFavorite(productDto)
}
