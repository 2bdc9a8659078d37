package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for extended size clicks; it only logs.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x6 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: ")
    }
}
