package com.ua.rensatix.browse.ui

import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.keywordzone.KeywordZone
import io.reactivex.rxjava3.functions.Function

internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure5x4(
    private val repository: StoryRepository
) : Function<KeywordZone, List<ModuleV2>> {
    /**
     * Only the first module object is used; a null modules, null objects or empty list gives the
     * hardcoded default modules.
     */
    override fun apply(it: KeywordZone): List<ModuleV2> =
        it.modules?.objects
            ?.firstOrNull()
            ?.let { repository.toModules(it) }
            ?: repository.getHardcodedDefaultModules()
}
