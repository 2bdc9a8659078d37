package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Stateless singleton that logs the whole mutation response at debug level for the one-time card
 * flow.
 */
internal object UacapiImplAddOneTimeTokenizedCardToBasketClosure5 :
    Consumer<Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>> {

    override fun accept(it: Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>) {
        Timber.d("UacapiImpl.addOneTimeTokenizedCardToBasket:${it}")
    }
}
