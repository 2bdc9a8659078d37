package com.ua.rensatix.browse.ui

import com.ua.velsania.model.keywordzone.KeywordZone
import com.ua.velsania.model.keywordzone.KeywordZones
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps the KeywordZones response into its list so it can be cached as a list.
 */
internal object StoryRepositoryGetModulesListBasedOnSearchTermClosure5x1 : Function<KeywordZones, List<KeywordZone>> {
    override fun apply(it: KeywordZones) = it.keywordZones
}
