package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

/**
 * Logs a remove failure together with the item id.
 */
internal class SavedBagFragmentViewModelRemoveClosure7(private val itemId: String) : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "SavedBagFragmentViewModel.remove: itemId:" + itemId)
    }
}
