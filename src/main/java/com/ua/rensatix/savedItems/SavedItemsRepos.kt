package com.ua.rensatix.savedItems

import androidx.paging.PagingData
import com.ua.zenvenix.ecomm.components.common.ui.SavedItemReposUi
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.core.Observable

/**
 * Exposes a first-ten preview, paged items and a separate stream of paging errors.
 */
interface SavedItemsRepos : SavedItemReposUi {
    fun getFirstTenSavedItemsObservable(): Observable<List<SavedItemDTO>?>
    fun getPagingObservable(): Observable<PagingData<SavedItemDTO>>
    fun getPagingErrorObservable(): Observable<SavedItemRepositoryStateError>
}
