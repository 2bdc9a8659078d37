package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketProductsMutation
import k7.o_2

/**
 * Maps the add-products response to a BasketSession without throwing on missing fields, unlike the
 * card closures.
 */
internal object UacapiImplAddProductsToBasketClosure4 :
    o_2<p_2<AddToBasketProductsMutation.Data>, BasketSession> {

    /**
     * Null c() or any missing link still reaches toBasketSession, which is called on the nullable
     * fragment.
     */
    override fun apply(it: p_2<AddToBasketProductsMutation.Data>): BasketSession {
        // A missing basket is still mapped; the mapper handles the null fragment itself.
        return it.c()?.addProductItemsToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
