package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CurrentBagFragmentViewModelRemoveInvalidCouponsClosure5(private val invalidCouponIds: List<String>) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logs failures at debug level and drops the throwable, so only the ids appear.
        Timber.d("CurrentBagFragmentViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
