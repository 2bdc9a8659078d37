package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.models.PayPalToken
import com.ua.zenvenix.ecomm.uacapi.model.BeginBasketCheckoutPayPalMutation
import io.reactivex.rxjava3.functions.Function

/**
 * GraphQL mapper for [UacapiImpl.beginBasketCheckoutPayPal].
 *
 * This extracts the (updated) basket and paypal token responses
 * from a [BeginBasketCheckoutPayPalMutation.Data] and places them into a
 * [BasketSession] and a [PayPalToken] respectively.
 */
internal object UacapiImplBeginBasketCheckoutPayPalClosure2 :
    Function<Response<BeginBasketCheckoutPayPalMutation.Data>, Pair<BasketSession, PayPalToken>> {

    /**
     * The early return inside run means the throw below is reached only when data or
     * beginPayPalCheckoutForBasket is null.
     */
    @Throws(UacapiParsingException::class)
    override fun apply(response: Response<BeginBasketCheckoutPayPalMutation.Data>):
            Pair<BasketSession, PayPalToken> {
        response.data?.beginPayPalCheckoutForBasket?.run {
            // The basket fragment and payPalToken are read without null checks, so the returned
            // pair always holds both values.
            return Pair(basket.fragments.basket.toBasketSession(), PayPalToken(payPalToken))
        }
        // The raw data is put into the message so a missing field can be traced from the exception
        // alone.
        throw UacapiParsingException("Parsing BeginBasketCheckoutPayPalMutation.Data:" + response.data)
    }

}
