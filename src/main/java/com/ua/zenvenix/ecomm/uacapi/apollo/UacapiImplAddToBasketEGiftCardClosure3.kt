package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketEGiftCardMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the e-gift-card mutation response; a null c() or missing basket link still calls
 * toBasketSession on null.
 */
internal object UacapiImplAddToBasketEGiftCardClosure3 :
    Function<Response<AddToBasketEGiftCardMutation.Data>, BasketSession> {

    /**
     * No exception is thrown here for absent fields.
     */
    override fun apply(it: Response<AddToBasketEGiftCardMutation.Data>): BasketSession {
        return it.data?.addEGiftCardToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
