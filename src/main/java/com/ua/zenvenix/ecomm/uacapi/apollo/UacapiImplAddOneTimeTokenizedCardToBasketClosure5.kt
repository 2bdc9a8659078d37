package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import k7.g
import timber.log.Timber

/**
 * Stateless singleton that logs the whole mutation response at debug level for the one-time card
 * flow.
 */
internal object UacapiImplAddOneTimeTokenizedCardToBasketClosure5 :
    g<p_2<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>> {

    override fun accept(it: p_2<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>) {
        Timber.d("UacapiImpl.addOneTimeTokenizedCardToBasket:${it}")
    }
}
