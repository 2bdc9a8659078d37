package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs length-list failures with a tag naming refreshExtendedSizes.
 */
internal object ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshExtendedSizes:")
    }
}
