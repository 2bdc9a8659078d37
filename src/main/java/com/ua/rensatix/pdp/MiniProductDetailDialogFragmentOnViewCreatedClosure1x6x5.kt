package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the colour swatches stream and leaves the group hidden.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x5 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ")
    }
}
