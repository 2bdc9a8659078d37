package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs image failures; the tag reads refreshVariant, not refreshImages.
 */
internal object ApparelRedemptionFragmentViewModelRefreshImagesClosure1x1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshVariant:")
    }
}
