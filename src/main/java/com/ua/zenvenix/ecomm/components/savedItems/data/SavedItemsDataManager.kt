package com.ua.zenvenix.ecomm.components.savedItems.data

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemsResultDTO
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Notification

/**
 * Source of the saved items list, fetched one page at a time.
 */
interface SavedItemsDataManager {

    /**
     * previousEndCursor is the end cursor of the page already loaded, and the next page follows
     * it.
     */
    fun getSavedItemsData(previousEndCursor: String?): Observable<Notification<SavedItemsResultDTO>>
}
