package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the card mutation response to a BasketSession; a missing basket or an empty orNull always
 * throws UacapiParsingException.
 */
internal object UacapiImplAddTokenizedCardToBasketClosure6 : Function<
        Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>, BasketSession> {

    override fun apply(it: Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>): BasketSession {
        // A null c() skips to the throw below.
        it.data?.let {
            return it.updateCreditCardPaymentInstrumentInBasket?.basket?.fragments?.basket?.toBasketSession()
                ?.orNull
                ?: throw UacapiParsingException("Parsing addAurusCreditCardToBasket BasketDTO:${it}")
        }
        // Reached only when c() is null, so the message ends in null.
        throw UacapiParsingException("Parsing addAurusCreditCardToBasket BasketDTO:${it.data}")
    }
}
