package com.ua.rensatix.loyalty.apparelredemption

import b9.Consumer
import timber.log.Timber

/**
 * Logs colour-title failures with a tag naming refreshColorTitle.
 */
internal object ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshColorTitle:")
    }
}
