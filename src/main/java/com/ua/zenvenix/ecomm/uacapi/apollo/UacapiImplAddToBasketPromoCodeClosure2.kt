package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketPromotionMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the coupon mutation response; missing fields give a null fragment passed to
 * toBasketSession, without throwing.
 */
internal object UacapiImplAddToBasketPromoCodeClosure2 :
    Function<Response<AddToBasketPromotionMutation.Data>, BasketSession> {

    /**
     * Null handling is left to the nullable receiver.
     */
    override fun apply(it: Response<AddToBasketPromotionMutation.Data>): BasketSession {
        return it.data?.addCouponItemToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
