package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a cached keyword zone lookup failure at error level, tagged with the search term.
 */
internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure4(
    private val searchTerm: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(
            it, "StoryRepository.getModulesListBasedOnSearchTerm.storyCache.getKeyWordZone: $searchTerm"
        )
    }
}
