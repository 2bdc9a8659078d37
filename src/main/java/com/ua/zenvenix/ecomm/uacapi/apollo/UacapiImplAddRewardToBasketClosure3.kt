package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBagMutation
import k7.o_2

/**
 * Reads claimLoyaltyReward from AddToBagMutation data; any null link passes a null fragment to
 * toBasketSession.
 */
internal object UacapiImplAddRewardToBasketClosure3 : o_2<p_2<AddToBagMutation.Data>, BasketSession> {

        /**
         * Never throws for missing data here; the nullable receiver handles the null case.
         */
        override fun apply(it: p_2<AddToBagMutation.Data>): BasketSession {
            return it.c()?.claimLoyaltyReward?.basket?.fragments?.basket.toBasketSession()
        }
    }
