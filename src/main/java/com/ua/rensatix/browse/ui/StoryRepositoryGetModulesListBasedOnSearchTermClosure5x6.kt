package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the module list produced from the keywordZones API path.
 */
internal object StoryRepositoryGetModulesListBasedOnSearchTermClosure5x6 : Consumer<List<ModuleV2>> {
    override fun accept(it: List<ModuleV2>) {
        Timber.d("StoryRepository.getModulesListBasedOnSearchTerm.cmsContentApi.keywordZones: $it")
    }
}
