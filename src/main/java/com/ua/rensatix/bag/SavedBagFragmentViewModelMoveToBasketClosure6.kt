package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a moveToBasket failure with its throwable and the saved item involved.
 */
internal class SavedBagFragmentViewModelMoveToBasketClosure6(private val savedItemDTO: SavedItemDTO) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "SavedBagFragmentViewModel.moveToBasket: $savedItemDTO")
    }
}
