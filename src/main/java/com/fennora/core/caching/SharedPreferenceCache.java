package com.fennora.core.caching;

import android.content.SharedPreferences;

import com.fennora.core.mapping.Mapper;
import com.fennora.core.util.Strings;

/**
 * Cache that stores each value as a string in SharedPreferences. withMapper must run before get or
 * put, since mapper starts null.
 */
public class SharedPreferenceCache<T> implements Cache<T> {

    private final SharedPreferences sharedPreferences;
    private Mapper mapper;

    
    public SharedPreferenceCache(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public T get(String cacheKey) {
        // A key that is absent, or whose stored string is null, yields null without calling the
        // mapper.
        String storedValue =  contains(cacheKey) ? sharedPreferences.getString(cacheKey, null ) : null;
        // Unchecked cast: a stored string that maps to another type only fails later, at the
        // caller.
        return storedValue != null ? (T) mapper.tryMapFrom(storedValue) : null;
    }

    @Override
    public void put(String cacheKey, T object) {
        String serializedResponse = Strings.toString(mapper.reverseMap(object));
        // apply writes asynchronously, so a read straight after put sees the in-memory value while
        // the disk write may still be pending.
        sharedPreferences.edit().putString(cacheKey, serializedResponse).apply();
    }


    /**
     * Function that allows us to set a mapper after creating the SharedPreferenceCache
     * @param mapper A mapper that this cache will use to de/serialize data
     * @return This SharedPreferenceCache
     */
    public Cache<T> withMapper(Mapper mapper) {
        this.mapper = mapper;
        return this;
    }

    @Override
    public void clear() {
        // Clears every key in this SharedPreferences file, including ones not written by this
        // cache.
        this.sharedPreferences.edit().clear().apply();
    }
}
