package com.ua.rensatix.pdp

import timber.log.Timber
import k7.g

/**
 * Logs failures of the add-to-bag state stream; nothing in the UI changes on error.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x21 : g<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it, "QuickAddToBagDialogFragment.addToBagStateObservable:")
    }

}
