package com.ua.rensatix.browse.ui

import com.ua.velsania.model.grid.Grid
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a story-for-grid failure at warn level, tagged with the grid's title.
 */
internal class StoryRepositoryGetStoryForGridClosure3(
    private val grid: Grid
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.w(it, "StoryRepository.getStoryForGrid: ${grid.title}")
    }
}
