package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Debug-logs the saved item passed to moveToBasket each time a value arrives.
 */
internal class SavedBagFragmentViewModelMoveToBasketClosure3(private val savedItemDTO: SavedItemDTO) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("SavedBagFragmentViewModel.moveToBasket: $savedItemDTO")
    }
}
