package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

/**
 * On failure, logs the last cursor state and clears the repository's cache load, ending its
 * paging; a later load still runs.
 */
internal class SavedItemRepositoryLoadCacheOfProductIdsClosure4(private val behaviorSubject: BehaviorSubject<LoadCacheCursorInfo>, private val repository: SavedItemRepository) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The subject's value and throwable may both be null; both are logged as found.
        val error = SavedItemLoadCache("SavedItemRepository.loadCacheOfProductIds: ${behaviorSubject.value}, ${behaviorSubject.throwable?.message}", t)
        Timber.e(error)
        repository.cacheDisposable.clear()
    }
}
