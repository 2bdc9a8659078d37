package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for clicks in the extended size carousel; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x6 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: ")
    }
}
