package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscription, logging the coupon ids before the removal request begins its work.
 */
class CurrentBagFragmentViewModelRemoveInvalidCouponsClosure3(private val invalidCouponIds: List<String>) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("CurrentBagFragmentViewModel.removeInvalidCoupons: $invalidCouponIds")
    }
}
