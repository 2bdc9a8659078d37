package com.ua.rensatix.loyalty.detail.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error handler for the color-title stream; it only logs, so a failure leaves the title unchanged.
 */
internal object ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "ApparelRedemptionFragmentViewModel.refreshColorTitle:")
    }
}
