package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Debug-logs the removed item's id when a value arrives.
 */
internal class SavedBagFragmentViewModelRemoveClosure5(private val itemId: String) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("SavedBagFragmentViewModel.remove: itemId:" + itemId)
    }
}
