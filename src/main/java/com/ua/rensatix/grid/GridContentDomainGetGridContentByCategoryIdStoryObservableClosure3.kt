package com.ua.rensatix.grid

import com.ua.velsania.model.commonV2.ModuleV2
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each module list taken from a story.
 */
object GridContentDomainGetGridContentByCategoryIdStoryObservableClosure3 : Consumer<List<ModuleV2>> {
    override fun accept(t: List<ModuleV2>) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.storyObservable: $t ")
    }
}
