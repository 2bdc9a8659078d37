package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors from the image data stream. The loading indicator stays visible.
 */
object MiniProductDetailDialogFragmentOnViewCreatedClosure1x8 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.imageUrlDataViewModel.getImageViewDataListObservable: ")
    }
}
