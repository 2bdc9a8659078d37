package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the selected colour title stream and does nothing else.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x4 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.colorSwatchCarouselViewModel.selectedColorTitle:")
    }
}
