package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import k7.g
import timber.log.Timber

/**
 * Stateless singleton that logs each full card mutation response at debug level.
 */
internal object UacapiImplAddTokenizedCardToBasketClosure5 :
    g<p_2<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>> {

    /**
     * The response is logged as-is, with no null check.
     */
    override fun accept(it: p_2<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>) {
        Timber.d("UacapiImpl.addAurusCreditCardToBasket:${it}")
    }
}
