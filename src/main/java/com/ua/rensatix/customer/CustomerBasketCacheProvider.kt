package com.ua.rensatix.customer

object CustomerBasketCacheProvider {
    /**
     * Lazy singleton; the LRU cache is fetched from the application component on first use.
     */
    val instance: CustomerBasketCache by lazy { CustomerBasketCacheImpl() }
}
