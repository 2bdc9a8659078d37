package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs a remove failure together with the item id.
 */
internal class SavedBagFragmentViewModelRemoveClosure7(private val itemId: String) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedBagFragmentViewModel.remove: itemId:" + itemId)
    }
}
