package com.fennora.core.caching;

/**
 * String-keyed cache of values of one type; a missed lookup is expected to return null.
 */
public interface Cache<T> {

    /**
     * Lookup the cached value
     * @param cacheKey the key the item was cached under
     * @return the item cached under this key
     */
    T get(String cacheKey);

    /**
     * Place a key/value pair in the cache
     * @param cacheKey the key for this item in the cache
     * @param object the item to place in the cache
     */
    void put(String cacheKey, T object);

    /**
     * Clear the cache
     */
    void clear();

}
