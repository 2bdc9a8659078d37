package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketProductsMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplRemoveFromBasketProductsClosure3 : Function<Response<RemoveFromBasketProductsMutation.Data>, BasketSession> {
    override fun apply(it: Response<RemoveFromBasketProductsMutation.Data>): BasketSession {
        it.data()
            ?.removeProductItemsFromBasket
            ?.basket
            ?.fragments
            ?.basket
            .let {
                return it.toBasketSession()
            }
    }
}
