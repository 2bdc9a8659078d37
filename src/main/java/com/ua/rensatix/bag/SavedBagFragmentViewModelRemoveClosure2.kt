package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Debug-logs the saved item passed to remove each time a value arrives.
 */
internal class SavedBagFragmentViewModelRemoveClosure2(private val savedItemDTO: SavedItemDTO) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedBagFragmentViewModel.remove: $savedItemDTO")
    }
}
