package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.ClaimDiscountCouponWithRewardPointsMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.claimOfflineReward].
 */
internal object UacapiImplClaimOfflineRewardClosure3 :
    Function<Response<ClaimDiscountCouponWithRewardPointsMutation.Data>, String> {
    /**
     * Any null along the chain gives an empty string rather than an exception.
     */
    override fun apply(response: Response<ClaimDiscountCouponWithRewardPointsMutation.Data>): String {
        val couponCode = response.data
            ?.claimDiscountCouponWithRewardPoints
            ?.couponClaimEvent
            ?.coupon
            ?.code

        // Callers must treat an empty string as the sign that no coupon code came back.
        return couponCode ?: ""
    }
}
