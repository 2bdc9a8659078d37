package com.ua.rensatix.customer

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.rensatix.common.app.ShopApplication
import timber.log.Timber

internal class CustomerBasketCacheImpl(private val lruCache: LruCache<Any, Any> = ShopApplication.getApplicationInstance().component().provideLruCache()) :
    CustomerBasketCache {

    override fun cacheBasketViewData(basketViewData: BasketViewData) {
        Timber.d("CustomerBasketCacheImpl.cacheBasketViewData:$basketViewData")
        // Fixed key, so each call replaces the previous basket entry; LruCache rejects null, and
        // eviction may drop it.
        lruCache.put("BasketViewData", basketViewData)
    }
}
