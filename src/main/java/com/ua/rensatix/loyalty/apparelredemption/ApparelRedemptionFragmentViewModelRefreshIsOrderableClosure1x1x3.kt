package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs orderable-check failures with a tag naming refreshIsOrderable.
 */
internal object ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshIsOrderable:")
    }
}
