package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the selected color title stream; it only logs and leaves the label as it was.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle:")
    }
}
