package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a remove failure together with the saved item involved.
 */
internal class SavedBagFragmentViewModelRemoveClosure3(private val savedItemDTO: SavedItemDTO) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedBagFragmentViewModel.remove: $savedItemDTO")
    }
}
