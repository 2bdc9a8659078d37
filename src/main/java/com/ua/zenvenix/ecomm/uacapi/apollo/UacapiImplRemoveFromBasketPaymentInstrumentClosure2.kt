package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromBasketPaymentInstrumentMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplRemoveFromBasketPaymentInstrumentClosure2 : Function<Response<RemoveFromBasketPaymentInstrumentMutation.Data>, BasketSession> {
    override fun apply(it: Response<RemoveFromBasketPaymentInstrumentMutation.Data>): BasketSession {
        // Any null in the chain reaches toBasketSession as null, so an empty or failed response
        // maps however that mapper maps null.
        return it.data()?.removePaymentInstrumentInBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
