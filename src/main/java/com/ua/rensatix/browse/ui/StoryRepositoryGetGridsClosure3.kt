package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a grids failure at warn level, not error, unlike the gridsV2 logger.
 */
internal object StoryRepositoryGetGridsClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "StoryRepository.getGrids:")
    }
}
