package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs subscription to the story request for a grid.
 */
internal object StoryRepositoryGetStoryForGridClosure : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("StoryRepository.getStoryForGrid:")
    }
}
