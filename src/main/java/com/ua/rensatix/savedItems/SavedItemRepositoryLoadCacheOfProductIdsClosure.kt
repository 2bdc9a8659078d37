package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps cursor steps only while more pages remain, so a step with hasMore false stops the cache
 * load.
 */
internal object SavedItemRepositoryLoadCacheOfProductIdsClosure : Predicate<LoadCacheCursorInfo> {
    override fun test(loadCacheCursorInfo: LoadCacheCursorInfo): Boolean {
        return loadCacheCursorInfo.hasMore
    }
}
