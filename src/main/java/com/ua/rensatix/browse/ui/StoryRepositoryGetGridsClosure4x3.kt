package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grids
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the Grids value emitted by the gridsV2 request.
 */
internal object StoryRepositoryGetGridsClosure4x3 : Consumer<Grids> {
    override fun accept(it: Grids) {
        Timber.d("StoryRepository.gridsV2: $it")
    }
}
