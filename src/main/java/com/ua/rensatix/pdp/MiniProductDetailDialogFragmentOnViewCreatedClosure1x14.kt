package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the product info stream; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x14 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.productInfoViewModel.productInfoObservable: ")
    }
}
