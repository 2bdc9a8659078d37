package com.ua.rensatix.browse.ui

import com.ua.velsania.model.keywordzone.KeywordZone
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class StoryRepositoryGetModulesListBasedOnSearchTermClosure5x3(
    private val repository: StoryRepository,
    private val searchTerm: String
) : Function<List<KeywordZone>, SingleSource<out KeywordZone>> {
    /**
     * Ignores the fetched list and reads the zone for searchTerm from the cache, so saving must
     * happen first.
     */
    override fun apply(it: List<KeywordZone>): SingleSource<out KeywordZone> = repository.storyCache.getKeyWordZone(searchTerm)
}
