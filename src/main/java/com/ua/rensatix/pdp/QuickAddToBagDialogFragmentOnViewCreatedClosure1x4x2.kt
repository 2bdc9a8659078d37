package com.ua.rensatix.pdp

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs failures raised while handling a color swatch click; the click has no further effect.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x2: Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener:")
    }

}
