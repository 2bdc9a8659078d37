package com.ua.rensatix.loyalty.data

import io.reactivex.rxjava3.core.Single

/**
 * Looks up whether a postal code qualifies for the loyalty program, reporting the outcome as a
 * result value.
 */
internal interface ZipCodeRepository {
    fun loyaltyEligibilityResult(postalCode: String): Single<LoyaltyEligibilityResult>
}
