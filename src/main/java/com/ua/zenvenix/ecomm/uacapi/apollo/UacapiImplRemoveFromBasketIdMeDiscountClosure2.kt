package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketIdMeDiscountMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplRemoveFromBasketIdMeDiscountClosure2 : Function<Response<RemoveFromBasketIdMeDiscountMutation.Data>, BasketSession> {
    /**
     * A missing link, including absent data, passes null to toBasketSession, which then decides
     * the result; nothing here throws.
     */
    override fun apply(it: Response<RemoveFromBasketIdMeDiscountMutation.Data>): BasketSession =
        it.data()?.removeIdMeDiscountFromBasket?.basket?.fragments?.basket.toBasketSession()
}
