package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the extended sizes stream; it only logs and leaves the carousel's visibility
 * as it was.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x18x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.extendedSizeCarouselViewModel.extendedSizes: ")
    }
}
