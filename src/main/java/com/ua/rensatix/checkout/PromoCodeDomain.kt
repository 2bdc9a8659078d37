package com.ua.rensatix.checkout

import io.reactivex.rxjava3.core.Observable

/**
 * A common domain truck used for getting promo and gift cards associated with a basket.
 */
interface PromoCodeDomain {
    /**
     * Promo and gift items currently in the basket, in display order.
     */
    val promoCodeListInBasket: Observable<List<PromoCodeListItemData>>
}
