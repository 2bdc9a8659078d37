package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.grid.Grid
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Error fallback: retries the story through the grid's href, or falls back to the default story.
 */
internal class StoryRepositoryGetStoryForGridClosure4(private val grid: Grid, private val repository: StoryRepository) : Function<Throwable, SingleSource<out StoryV2>> {
    /**
     * A null href skips the request entirely and returns repository.getDefaultStory().
     */
    override fun apply(e: Throwable): SingleSource<out StoryV2>? =
        grid.href?.let { href ->
            repository.cmsContentApi.gridWithUrlSuffixV2(href)
                .doOnSuccess(StoryRepositoryGetStoryForGridClosure4x1x1(repository, grid))
                .doOnSubscribe(GridSubscribeLogger)
                .doOnSuccess(GridSuccessLogger)
                .doOnError(GridErrorLogger(href))
        } ?: repository.getDefaultStory()
}
