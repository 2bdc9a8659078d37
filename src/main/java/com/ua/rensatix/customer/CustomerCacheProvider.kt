package com.ua.rensatix.customer

object CustomerCacheProvider {
    /**
     * Lazy singleton sharing the application-wide LRU cache.
     */
    val instance: CustomerCache by lazy { CustomerCacheImpl() }
}
