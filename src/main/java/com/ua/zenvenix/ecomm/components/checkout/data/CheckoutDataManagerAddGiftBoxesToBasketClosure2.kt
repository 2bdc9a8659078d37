package com.ua.zenvenix.ecomm.components.checkout.data

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Consumer

internal class CheckoutDataManagerAddGiftBoxesToBasketClosure2(
    private val giftBoxesToUpdateQuantity: Map<String, Int>,
    private val giftBoxesToRemove: ArrayList<String>,
    private val manager: CheckoutDataManager
) : Consumer<BasketViewData> {
    override fun accept(basketViewData: BasketViewData) {
        // With nothing to update or remove, the fetched basket is published as is; otherwise
        // publishing waits for the gift box update.
        if (giftBoxesToUpdateQuantity.isEmpty() && giftBoxesToRemove.isEmpty()) {
            manager.basketViewDataSubject.onNext(Notification.createOnNext(basketViewData))
        } else {
            manager.updateGiftBoxQuantitiesOnBasket(giftBoxesToUpdateQuantity, giftBoxesToRemove)
        }
    }
}
