package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs at error level when the hardcoded default story Single fails.
 */
internal object DefaultStoryErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "StoryRepository.hardcodedDefaultStory:")
    }
}
