package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Error handler for clicks in the main size carousel; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x5 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.sizeSelectorCarousel.adapter.onClick: ")
    }
}
