package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the price stream; it only logs and leaves the views unchanged.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x11 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "MiniProductDetailDialogFragment.productInfoViewModel.priceObservable: ")
    }
}
