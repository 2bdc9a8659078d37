package com.ua.rensatix.loyalty.detail.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the sizes stream; it logs and does not rethrow.
 */
internal object ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "ApparelRedemptionFragmentViewModel.refreshSizes:")
    }
}
