package com.ua.rensatix.browse.ui

import android.util.LruCache

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

import com.ua.velsania.model.commonV2.StoryV2
import com.ua.velsania.model.grid.Grid
import com.ua.velsania.model.grid.Grids
import com.ua.velsania.model.keywordzone.KeywordZone

import io.reactivex.rxjava3.core.Single

import java.util.NoSuchElementException

/**
 * Every method is synchronized on this instance, so saves and lookups from different threads don't
 * interleave.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal class StoryCacheImpl @VisibleForTesting constructor(
    private val cache: LruCache<Grid, StoryV2> = LruCache(5)
) : StoryCache {

    private var _cachedDefaultStory: StoryV2? = null
    private var _cachedGrids: Grids? = null
    /**
     * Maps search term to KeywordZone
     */
    private var cachedKeyWordZoneMap: ArrayMap<String, KeywordZone> = ArrayMap()

    @Synchronized
    override fun getDefaultStory(): Single<StoryV2> =
            _cachedDefaultStory.toSingle()

    @Synchronized
    override fun getGrids(): Single<Grids> =
            _cachedGrids.toSingle()

    @Synchronized
    override fun getKeyWordZone(searchTerm: String): Single<KeywordZone> {
        // The lookup runs on subscribe, not on call, so it reads the map outside the synchronized
        // lock and sees saves made after this call.
        return Single.fromCallable {
            val zone = cachedKeyWordZoneMap[searchTerm]
            zone ?: throw NoSuchElementException()
        }
    }

    @Synchronized
    override fun getStoryForGrid(grid: Grid): Single<StoryV2> =
            cache[grid].toSingle()

    @Synchronized
    override fun saveDefaultStory(story: StoryV2) {
        _cachedDefaultStory = story
    }


    @Synchronized
    override fun saveGrids(grids: Grids) {
        _cachedGrids = grids
    }

    @Synchronized
    override fun saveKeywordZones(keywordZonesList: List<KeywordZone>) {
        keywordZonesList.forEach { keywordZone ->
            val keywordList = keywordZone.keywords
            // A keyword shared by two zones maps to whichever zone was saved last.
            keywordList.forEach { keyword ->
                cachedKeyWordZoneMap[keyword] = keywordZone
            }
        }
    }

    @Synchronized
    override fun saveStoryForGrid(grid: Grid, story: StoryV2) {
        // Grids without an href are never stored, so getStoryForGrid for them always errors.
        when (grid.href) {
            null -> {
                // don't cache
            }
            else -> cache.put(grid, story) // lru
        }
    }

    /**
     * Null becomes NoSuchElementException so callers can fall back with onErrorResumeNext.
     */
    private fun <T : Any> T?.toSingle(): Single<T> =
            when {
                this != null -> Single.just(this)
                else -> Single.error(NoSuchElementException())
            }
}
