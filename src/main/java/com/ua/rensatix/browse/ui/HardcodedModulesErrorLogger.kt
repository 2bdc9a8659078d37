package com.ua.rensatix.browse.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a failure of the hardcoded default modules fallback, tagged with the search term.
 */
internal class HardcodedModulesErrorLogger(
    private val searchTerm: String
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(
            it, "StoryRepository.getModulesListBasedOnSearchTerm.getHardcodedDefaultModules: $searchTerm"
        )
    }
}
