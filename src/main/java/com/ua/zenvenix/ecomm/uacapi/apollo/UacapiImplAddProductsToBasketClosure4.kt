package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.mapping.fragments.toBasketSession
import com.ua.zenvenix.ecomm.uacapi.model.AddToBasketProductsMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the add-products response to a BasketSession without throwing on missing fields, unlike the
 * card closures.
 */
internal object UacapiImplAddProductsToBasketClosure4 :
    Function<Response<AddToBasketProductsMutation.Data>, BasketSession> {

    /**
     * Null c() or any missing link still reaches toBasketSession, which is called on the nullable
     * fragment.
     */
    override fun apply(it: Response<AddToBasketProductsMutation.Data>): BasketSession {
        // A missing basket is still mapped; the mapper handles the null fragment itself.
        return it.data?.addProductItemsToBasket?.basket?.fragments?.basket.toBasketSession()
    }
}
