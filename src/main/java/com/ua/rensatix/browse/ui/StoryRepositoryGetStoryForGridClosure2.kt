package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the story emitted for a grid.
 */
internal object StoryRepositoryGetStoryForGridClosure2 : Consumer<StoryV2> {
    override fun accept(it: StoryV2) {
        Timber.d("StoryRepository.getStoryForGrid: $it")
    }
}
