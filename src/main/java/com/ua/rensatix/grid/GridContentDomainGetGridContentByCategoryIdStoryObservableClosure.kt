package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleV2
import com.ua.velsania.model.commonV2.StoryV2
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the story's nested module container into its plain module list.
 */
object GridContentDomainGetGridContentByCategoryIdStoryObservableClosure : Function<StoryV2, List<ModuleV2>> {
    override fun apply(t: StoryV2): List<ModuleV2> {
        return t.modules.modules
    }
}
