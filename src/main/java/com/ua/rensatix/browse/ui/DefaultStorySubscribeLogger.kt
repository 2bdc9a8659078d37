package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs when the hardcoded default story Single is subscribed; the Disposable is ignored.
 */
internal object DefaultStorySubscribeLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("StoryRepository.hardcodedDefaultStory:")
    }
}
