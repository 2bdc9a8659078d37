package com.ua.zenvenix.ecomm.components.checkout.data

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.a0_2
import k7.o_2

/**
 * Maps each basket update input to the basket session request that applies it.
 */
internal class CheckoutDataManagerAuthorizePayPalForBasketClosure3(
    private val uacapi: Uacapi
) : o_2<BasketInput.Update, a0_2<BasketSession>> {
    override fun apply(update: BasketInput.Update): a0_2<BasketSession> {
        return uacapi.updateBasket(update)
    }
}
