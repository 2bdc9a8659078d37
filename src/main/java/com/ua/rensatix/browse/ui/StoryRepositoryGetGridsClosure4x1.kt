package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grids
import io.reactivex.rxjava3.functions.Consumer

/**
 * Writes each emitted Grids into the cache as a side effect of the stream.
 */
internal class StoryRepositoryGetGridsClosure4x1(
    private val cache: StoryCache
) : Consumer<Grids> {
    override fun accept(grids: Grids) = cache.saveGrids(grids)
}
