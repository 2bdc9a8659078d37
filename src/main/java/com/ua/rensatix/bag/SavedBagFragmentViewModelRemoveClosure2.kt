package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Debug-logs the saved item passed to remove each time a value arrives.
 */
internal class SavedBagFragmentViewModelRemoveClosure2(private val savedItemDTO: SavedItemDTO) : g<c_2> {
    override fun accept(t: c_2) {
        Timber.d("SavedBagFragmentViewModel.remove: $savedItemDTO")
    }
}
