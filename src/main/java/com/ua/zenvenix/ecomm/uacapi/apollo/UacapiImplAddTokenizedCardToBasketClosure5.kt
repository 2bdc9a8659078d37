package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Stateless singleton that logs each full card mutation response at debug level.
 */
internal object UacapiImplAddTokenizedCardToBasketClosure5 :
    Consumer<Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>> {

    /**
     * The response is logged as-is, with no null check.
     */
    override fun accept(it: Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>) {
        Timber.d("UacapiImpl.addAurusCreditCardToBasket:${it}")
    }
}
