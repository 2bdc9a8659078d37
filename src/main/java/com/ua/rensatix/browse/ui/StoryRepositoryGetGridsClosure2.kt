package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grids
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the Grids value emitted by the grids request.
 */
internal object StoryRepositoryGetGridsClosure2 : Consumer<Grids> {
    override fun accept(it: Grids) {
        Timber.d("StoryRepository.getGrids: $it")
    }
}
