package com.ua.rensatix.loyalty.apparelredemption

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs colour-title failures with a tag naming refreshColorTitle.
 */
internal object ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x3 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e, "ApparelRedemptionFragmentViewModel.refreshColorTitle:")
    }
}
