package com.ua.zenvenix.ecomm.components.checkout.data

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps each basket update input to the basket session request that applies it.
 */
internal class CheckoutDataManagerAuthorizePayPalForBasketClosure3(
    private val uacapi: Uacapi
) : Function<BasketInput.Update, Single<BasketSession>> {
    override fun apply(update: BasketInput.Update): Single<BasketSession> {
        return uacapi.updateBasket(update)
    }
}
