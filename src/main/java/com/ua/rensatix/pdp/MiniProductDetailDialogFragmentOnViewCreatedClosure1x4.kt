package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs errors from the selected colour title stream and does nothing else.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x4 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle:")
    }
}
