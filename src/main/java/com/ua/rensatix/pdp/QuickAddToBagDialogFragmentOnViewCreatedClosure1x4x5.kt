package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures of the color swatch stream; the selection group stays as it was.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x5: Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.ColorSwatchCarouselViewModel.ColorSwatches: ")
    }

}
