package com.ua.rensatix.savedItems

import androidx.paging.PagingSource
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs each paging result at debug level and leaves the result itself untouched.
 */
internal object SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure8 : Consumer<PagingSource.LoadResult<String, SavedItemDTO>> {
    override fun accept(loadResult: PagingSource.LoadResult<String, SavedItemDTO>) {
        Timber.d("SavedItemsPagingSource.loadSingle: $loadResult")
    }
}
