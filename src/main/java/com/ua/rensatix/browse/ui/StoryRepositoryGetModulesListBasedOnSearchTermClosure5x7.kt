package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a keywordZones API failure at error level, tagged with the search term.
 */
internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure5x7(
    private val searchTerm: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(
            it, "StoryRepository.getModulesListBasedOnSearchTerm.cmsContentApi.keywordZones: $searchTerm"
        )
    }
}
