package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the fallback list; typed as List<ModuleCollectionV2>, not List<ModuleV2>.
 */
internal object HardcodedModulesSuccessLogger : Consumer<List<ModuleV2>> {
    override fun accept(it: List<ModuleV2>) {
        Timber.d("StoryRepository.getModulesListBasedOnSearchTerm.getHardcodedDefaultModules: $it")
    }
}
