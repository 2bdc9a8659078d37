package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the product info stream; it only logs, so the views keep their last values.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x12 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "QuickAddToBagDialogFragment.productInfoViewModel.productInfoObservable: ")
    }
}
