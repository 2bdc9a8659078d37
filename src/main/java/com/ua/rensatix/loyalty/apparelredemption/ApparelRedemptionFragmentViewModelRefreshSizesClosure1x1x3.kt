package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs size-list failures with a tag naming refreshSizes.
 */
internal object ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshSizes:")
    }
}
