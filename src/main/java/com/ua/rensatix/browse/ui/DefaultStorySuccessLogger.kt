package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.StoryV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the hardcoded default story that the fallback emitted, using its toString.
 */
internal object DefaultStorySuccessLogger : Consumer<StoryV2> {
    override fun accept(it: StoryV2) {
        Timber.d("StoryRepository.hardcodedDefaultStory: $it")
    }
}
