package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Debug-logs the saved item passed to moveToBasket each time a value arrives.
 */
internal class SavedBagFragmentViewModelMoveToBasketClosure3(private val savedItemDTO: SavedItemDTO) : g<c_2> {
    override fun accept(it: c_2) {
        Timber.d("SavedBagFragmentViewModel.moveToBasket: $savedItemDTO")
    }
}
