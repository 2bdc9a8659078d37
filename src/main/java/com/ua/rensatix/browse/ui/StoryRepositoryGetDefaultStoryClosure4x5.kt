package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// Falls back to the hardcoded default story when loading fails.
internal class StoryRepositoryGetDefaultStoryClosure4x5(
    private val repository: StoryRepository
) : Function<Throwable, SingleSource<out StoryV2>> {
    /**
     * getHardcodedDefaultStory runs when apply is called, before subscription, so an exception
     * there escapes apply rather than reaching doOnError.
     */
    override fun apply(it: Throwable): SingleSource<out StoryV2> = Single.just(repository.getHardcodedDefaultStory())
        .doOnSubscribe(DefaultStorySubscribeLogger)
        .doOnSuccess(DefaultStorySuccessLogger)
        .doOnError(DefaultStoryErrorLogger)
}
