package com.ua.zenvenix.ecomm.components.checkout.data

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class CheckoutDataManagerUpdateGiftBoxQuantitiesOnBasketClosure3(
    private val giftBoxesToRemove: ArrayList<String>,
    private val manager: CheckoutDataManager
) : Function<BasketSession, SingleSource<out BasketSession>> {
    /**
     * The incoming session is ignored; the result comes from the remove call alone.
     */
    override fun apply(basketSession: BasketSession): SingleSource<out BasketSession> {
        // Presized to the removal list; an empty list still makes the remove call with no
        // products.
        val products = ArrayList<BasketInput.Remove.Product>(giftBoxesToRemove.size)
        for (gId in giftBoxesToRemove) {
            products.add(BasketInput.Remove.Product(gId))
        }
        return manager.uacapi.removeFromBasketProducts(products)
    }
}
