package com.ua.rensatix.bag

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Debug-logs the removed item's id when a value arrives.
 */
internal class SavedBagFragmentViewModelRemoveClosure5(private val itemId: String) : g<c_2> {
    override fun accept(t: c_2) {
        Timber.d("SavedBagFragmentViewModel.remove: itemId:" + itemId)
    }
}
