package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelRemoveInvalidCouponsClosure3(private val invalidCouponIds: List<String>) :
    Consumer<Disposable> {

    override fun accept(it: Disposable) {
        // Logs the coupon id list on emission. The emitted value itself is unused.
        Timber.d("CurrentBagViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
