package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.UpdateCreditCardPaymentInstrumentInBasketMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the card mutation response to a BasketSession and throws UacapiParsingException instead of
 * ever returning a partial result.
 */
internal object UacapiImplAddOneTimeTokenizedCardToBasketClosure6 : Function<
        Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>, BasketSession> {

    override fun apply(it: Response<UpdateCreditCardPaymentInstrumentInBasketMutation.Data>): BasketSession {
        // A null c() skips this block and reaches the throw below.
        it.data?.let {
            // Any null along the chain, or an empty orNull, throws here with the non-null data in
            // the message.
            return it.updateCreditCardPaymentInstrumentInBasket?.basket?.fragments?.basket?.toBasketSession()
                ?.orNull
                ?: throw UacapiParsingException("Parsing addOneTimeTokenizedCardToBasket BasketDTO:${it}")
        }
        // Reached only when c() is null, so the message always ends in null.
        throw UacapiParsingException("Parsing addOneTimeTokenizedCardToBasket BasketDTO:${it.data}")
    }
}
