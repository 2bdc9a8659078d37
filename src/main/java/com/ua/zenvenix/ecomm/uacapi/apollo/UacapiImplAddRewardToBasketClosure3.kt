package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBagMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Reads claimLoyaltyReward from AddToBagMutation data; any null link passes a null fragment to
 * toBasketSession.
 */
internal object UacapiImplAddRewardToBasketClosure3 : Function<Response<AddToBagMutation.Data>, BasketSession> {

        /**
         * Never throws for missing data here; the nullable receiver handles the null case.
         */
        override fun apply(it: Response<AddToBagMutation.Data>): BasketSession {
            return it.data?.claimLoyaltyReward?.basket?.fragments?.basket.toBasketSession()
        }
    }
