package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketPromotionMutation
import k7.o_2

/**
 * Maps the coupon mutation response; missing fields give a null fragment passed to
 * toBasketSession, without throwing.
 */
internal object UacapiImplAddToBasketPromoCodeClosure2 :
    o_2<p_2<AddToBasketPromotionMutation.Data>, BasketSession> {

    /**
     * Null handling is left to the nullable receiver.
     */
    override fun apply(it: p_2<AddToBasketPromotionMutation.Data>): BasketSession {
        return it.c()?.addCouponItemToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
