package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData

/**
 * Stores basket view data so other screens can read the latest basket without refetching.
 */
interface CustomerBasketCache {
    fun cacheBasketViewData(basketViewData: BasketViewData)
}
