package com.ua.zenvenix.ecomm.components.checkout.data

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import io.reactivex.rxjava3.core.o_2
import k7.g

internal class CheckoutDataManagerAddGiftBoxesToBasketClosure2(
    private val giftBoxesToUpdateQuantity: Map<String, Int>,
    private val giftBoxesToRemove: ArrayList<String>,
    private val manager: CheckoutDataManager
) : g<BasketViewData> {
    override fun accept(basketViewData: BasketViewData) {
        // With nothing to update or remove, the fetched basket is published as is; otherwise
        // publishing waits for the gift box update.
        if (giftBoxesToUpdateQuantity.isEmpty() && giftBoxesToRemove.isEmpty()) {
            manager.basketViewDataSubject.onNext(o_2.c(basketViewData))
        } else {
            manager.updateGiftBoxQuantitiesOnBasket(giftBoxesToUpdateQuantity, giftBoxesToRemove)
        }
    }
}
