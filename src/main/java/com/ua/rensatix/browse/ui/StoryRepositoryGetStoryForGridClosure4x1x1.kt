package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.grid.Grid
import io.reactivex.rxjava3.functions.Consumer

/**
 * Caches each emitted story under the grid it was requested for.
 */
internal class StoryRepositoryGetStoryForGridClosure4x1x1(
    private val repository: StoryRepository,
    private val grid: Grid
) : Consumer<StoryV2> {
    override fun accept(story: StoryV2) = repository
        .storyCache
        .saveStoryForGrid(grid, story)
}
