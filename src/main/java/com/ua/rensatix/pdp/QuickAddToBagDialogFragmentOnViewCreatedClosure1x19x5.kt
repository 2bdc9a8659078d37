package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for regular size clicks; it only logs.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x19x5 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.sizeSelectorCarousel.adapter.onClick: ")
    }
}
