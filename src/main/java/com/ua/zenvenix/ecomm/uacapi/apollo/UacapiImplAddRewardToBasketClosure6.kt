package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.ClaimLoyaltyRewardMutation
import k7.o_2

/**
 * Unlike the AddToBag mapping, this one throws UacapiParsingException whenever the basket fragment
 * is absent.
 */
internal object UacapiImplAddRewardToBasketClosure6 : o_2<p_2<ClaimLoyaltyRewardMutation.Data>, BasketSession> {

    override fun apply(it: p_2<ClaimLoyaltyRewardMutation.Data>): BasketSession {
        // A non-null c() with a missing fragment throws inside the block, with the data in the
        // message.
        it.c()?.let {
            return it.claimLoyaltyReward?.basket?.fragments?.basket?.toBasketSession()
                ?: throw UacapiParsingException("Parsing claimLoyaltyRewardPoints.Data:${it}")
        }
        // Reached only when c() is null.
        throw UacapiParsingException("Parsing claimLoyaltyRewardPoints.Data:${it.c()}")
    }
}
