package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs failures of the color swatch stream; the selection group stays as it was.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x5: g<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ")
    }

}
