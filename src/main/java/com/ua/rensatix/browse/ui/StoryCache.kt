package com.ua.rensatix.browse.ui

import androidx.annotation.VisibleForTesting

import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.keywordzone.KeywordZone

import io.reactivex.rxjava3.core.Single

/**
 * Every getter fails with an error Single when nothing is stored for the key, rather than emitting
 * null.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
interface StoryCache {
    fun getDefaultStory(): Single<StoryV2>
    fun getGrids(): Single<Grids>
    fun getKeyWordZone(searchTerm: String): Single<KeywordZone>
    fun getStoryForGrid(grid: Grid): Single<StoryV2>

    fun saveDefaultStory(story: StoryV2)
    fun saveGrids(grids: Grids)
    /**
     * Each keyword in a zone becomes its own lookup key pointing at that zone.
     */
    fun saveKeywordZones(keywordZonesList: List<KeywordZone>)
    fun saveStoryForGrid(grid: Grid, story: StoryV2)
}
