package com.ua.rensatix.loyalty.data

import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ZipCodeRepositoryImpl(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io()
): ZipCodeRepository {

    /**
     * Never emits an error: any failure from the lookup becomes LoyaltyEligibilityResult.Error, so
     * callers branch on the result instead of handling onError. The call runs on the injected
     * scheduler, io by default.
     */
    override fun loyaltyEligibilityResult(postalCode: String): Single<LoyaltyEligibilityResult> {
        return uacapi.checkLoyaltyEligibility(postalCode)
            .subscribeOn(scheduler)
            .map<LoyaltyEligibilityResult> { LoyaltyEligibilityResult.Success(it.eligible) }
            .onErrorReturn { LoyaltyEligibilityResult.Error }
    }
}
