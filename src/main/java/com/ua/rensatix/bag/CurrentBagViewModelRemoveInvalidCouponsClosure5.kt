package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelRemoveInvalidCouponsClosure5(private val invalidCouponIds: List<String>) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // On failure, logs the same coupon ids at debug level, not at error level.
        Timber.d("CurrentBagViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
