package com.ua.rensatix.bag

import j7.c_2
import k7.g
import timber.log.Timber

internal class CurrentBagViewModelRemoveInvalidCouponsClosure3(private val invalidCouponIds: List<String>) :
    g<c_2> {

    override fun accept(it: c_2) {
        // Logs the coupon id list on emission. The emitted value itself is unused.
        Timber.d("CurrentBagViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
