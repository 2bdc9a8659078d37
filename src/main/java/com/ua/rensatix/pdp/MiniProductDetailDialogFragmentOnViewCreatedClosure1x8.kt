package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs errors from the image data stream. The loading indicator stays visible.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x8 : g<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ")
    }
}
