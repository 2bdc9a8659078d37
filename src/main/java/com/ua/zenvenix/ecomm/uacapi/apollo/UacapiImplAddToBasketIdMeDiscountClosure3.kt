package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketIdMeDiscountMutation
import k7.o_2

/**
 * Maps the discount mutation response; a null fragment at any level still reaches toBasketSession
 * rather than throwing.
 */
internal object UacapiImplAddToBasketIdMeDiscountClosure3 :
    o_2<p_2<AddToBasketIdMeDiscountMutation.Data>, BasketSession> {

    /**
     * The result depends on toBasketSession for the null case.
     */
    override fun apply(it: p_2<AddToBasketIdMeDiscountMutation.Data>): BasketSession {
        return it.c()?.applyIdMeDiscountToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
