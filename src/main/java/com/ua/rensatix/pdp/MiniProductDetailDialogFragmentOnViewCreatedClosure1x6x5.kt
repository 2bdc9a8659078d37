package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs errors from the colour swatches stream and leaves the group hidden.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x5 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ")
    }
}
