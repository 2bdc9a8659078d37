package com.ua.rensatix.savedItems

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a paging-source failure and also pushes it to the repository's error subject, so observers
 * of page errors see it as well.
 */
internal class SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure4(private val repository: SavedItemRepository) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val error = SavedItemsPagingSourceError("SavedItemsPagingSource.loadSingle:", t)
        repository.pageDataErrorSubject.onNext(error)
        Timber.e(error)
    }
}
