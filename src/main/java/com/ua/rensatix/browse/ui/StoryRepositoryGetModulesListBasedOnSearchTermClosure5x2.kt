package com.ua.rensatix.browse.ui

import com.ua.velsania.model.keywordzone.KeywordZone
import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the fetched keyword zones in the cache before the lookup by search term reads them back.
 */
internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure5x2(private val cache: StoryCache) : Consumer<List<KeywordZone>> {
    override fun accept(keywordZones: List<KeywordZone>) = cache.saveKeywordZones(keywordZones)
}
