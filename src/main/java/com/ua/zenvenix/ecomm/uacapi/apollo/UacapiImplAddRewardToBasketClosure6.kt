package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.ClaimLoyaltyRewardMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Unlike the AddToBag mapping, this one throws UacapiParsingException whenever the basket fragment
 * is absent.
 */
internal object UacapiImplAddRewardToBasketClosure6 : Function<Response<ClaimLoyaltyRewardMutation.Data>, BasketSession> {

    override fun apply(it: Response<ClaimLoyaltyRewardMutation.Data>): BasketSession {
        // A non-null c() with a missing fragment throws inside the block, with the data in the
        // message.
        it.data?.let {
            return it.claimLoyaltyReward?.basket?.fragments?.basket?.toBasketSession()
                ?: throw UacapiParsingException("Parsing claimLoyaltyRewardPoints.Data:${it}")
        }
        // Reached only when c() is null.
        throw UacapiParsingException("Parsing claimLoyaltyRewardPoints.Data:${it.data}")
    }
}
