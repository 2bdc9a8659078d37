package com.ua.rensatix.bag

import k7.g
import timber.log.Timber

internal class CurrentBagViewModelRemoveInvalidCouponsClosure5(private val invalidCouponIds: List<String>) :
    g<Throwable> {

    override fun accept(it: Throwable) {
        // On failure, logs the same coupon ids at debug level, not at error level.
        Timber.d("CurrentBagViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
