package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Error handler for clicks in the extended size carousel; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x20x6 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.extendedSizeSelectorCarousel.adapter.onClick: ")
    }
}
