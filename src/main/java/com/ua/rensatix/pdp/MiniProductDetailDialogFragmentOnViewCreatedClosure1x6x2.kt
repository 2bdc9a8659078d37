package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors raised by colour swatch click handling and leaves the UI unchanged.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x6x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener:")
    }
}
