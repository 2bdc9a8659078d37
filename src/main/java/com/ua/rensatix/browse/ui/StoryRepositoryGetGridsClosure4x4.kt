package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a gridsV2 failure at error level with the throwable.
 */
internal object StoryRepositoryGetGridsClosure4x4 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "StoryRepository.gridsV2:")
    }
}
