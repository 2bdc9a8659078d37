package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketIdMeDiscountMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the discount mutation response; a null fragment at any level still reaches toBasketSession
 * rather than throwing.
 */
internal object UacapiImplAddToBasketIdMeDiscountClosure3 :
    Function<Response<AddToBasketIdMeDiscountMutation.Data>, BasketSession> {

    /**
     * The result depends on toBasketSession for the null case.
     */
    override fun apply(it: Response<AddToBasketIdMeDiscountMutation.Data>): BasketSession {
        return it.data?.applyIdMeDiscountToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
