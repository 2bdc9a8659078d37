package com.ua.rensatix.pdp

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs failures of the add-to-bag state stream; nothing in the UI changes on error.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x21 : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "QuickAddToBagDialogFragment.addToBagStateObservable:")
    }

}
