package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for clicks in the main size carousel; it only logs.
 */
internal object MiniProductDetailDialogFragmentOnViewCreatedClosure1x21x5 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "MiniProductDetailDialogFragment.sizeSelectorCarousel.adapter.onClick: ")
    }
}
