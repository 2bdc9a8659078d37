package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs subscription to the grids request; the Disposable is not used.
 */
internal object StoryRepositoryGetGridsClosure : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("StoryRepository.getGrids:")
    }
}
