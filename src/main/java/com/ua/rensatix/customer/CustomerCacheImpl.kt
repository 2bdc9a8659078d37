package com.ua.rensatix.customer

import android.util.LruCache
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.components.common.util.EcommUtils
import com.ua.zenvenix.ecomm.dto.common.Customer
import com.ua.rensatix.common.app.ShopApplication
import timber.log.Timber

internal class CustomerCacheImpl(private val lruCache: LruCache<Any, Any> = ShopApplication.getApplicationInstance().component().provideLruCache()) :
    CustomerCache {

    override fun cacheCustomerViewData(customer: Customer) {
        Timber.d("CustomerCacheImpl.cacheCustomerViewData:$customer")
        // getOrNull may yield null, so the cached view data can hold no customer; the utility owns
        // key and update rules.
        EcommUtils.updateCachedCustomerViewData(lruCache, CustomerViewData(customer.getOrNull()))
    }
}
