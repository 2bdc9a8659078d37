package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the search term when the cached keyword zone lookup is subscribed.
 */
internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure2(
    private val searchTerm: String
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d(
            "StoryRepository.getModulesListBasedOnSearchTerm.storyCache.getKeyWordZone: $searchTerm"
        )
    }
}
