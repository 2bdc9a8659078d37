package com.ua.rensatix.pdp

import k7.g
import timber.log.Timber

/**
 * Logs failures raised while handling a color swatch click; the click has no further effect.
 */
internal object QuickAddToBagDialogFragmentOnViewCreatedClosure1x4x2: g<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "QuickAddToBagDialogFragment.colorSwatchCarousel.adapter.colorSwatchClickListener:")
    }

}
