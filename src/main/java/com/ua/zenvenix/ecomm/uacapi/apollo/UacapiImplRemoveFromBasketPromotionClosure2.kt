package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketPromotionMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplRemoveFromBasketPromotionClosure2 : Function<Response<RemoveFromBasketPromotionMutation.Data>, BasketSession> {
    override fun apply(it: Response<RemoveFromBasketPromotionMutation.Data>): BasketSession {
        it.data()
            ?.removeCouponItemFromBasket
            ?.basket
            ?.fragments
            ?.basket
            .let {
                return it.toBasketSession()
            }
    }
}
