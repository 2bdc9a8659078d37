package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.GetBasketQuery
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.getBasket].
 *
 * This maps the basket of a [GetBasketQuery.Data] to a [BasketSession].
 */
internal object UacapiImplGetBasketClosure2 : Function<Response<GetBasketQuery.Data>, BasketSession> {
    /**
     * Returns null instead of throwing; toBasketSession receives the fragment even when it is
     * null.
     */
    override fun apply(response: Response<GetBasketQuery.Data>): BasketSession {
        return response.data?.viewer?.basket?.fragments?.basket.toBasketSession()
    }
}
