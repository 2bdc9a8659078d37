package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs size-title failures with a tag naming refreshSizeTitle.
 */
internal object ApparelRedemptionFragmentViewModelRefreshSizeTitleClosure1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshSizeTitle:")
    }
}
