package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Error handler for the extended sizes stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x2 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.extendedSizeCarouselViewModel.extendedSizes: ")
    }
}
