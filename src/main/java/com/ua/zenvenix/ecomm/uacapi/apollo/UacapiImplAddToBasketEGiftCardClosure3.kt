package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketEGiftCardMutation
import k7.o_2

/**
 * Maps the e-gift-card mutation response; a null c() or missing basket link still calls
 * toBasketSession on null.
 */
internal object UacapiImplAddToBasketEGiftCardClosure3 :
    o_2<p_2<AddToBasketEGiftCardMutation.Data>, BasketSession> {

    /**
     * No exception is thrown here for absent fields.
     */
    override fun apply(it: p_2<AddToBasketEGiftCardMutation.Data>): BasketSession {
        return it.c()?.addEGiftCardToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
