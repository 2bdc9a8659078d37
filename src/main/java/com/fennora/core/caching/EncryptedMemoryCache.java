/*
 * Two-level cache where reads hit an in-memory map first and, on a miss, load from the backing
 * cache, decrypting under the key alias and turning the string into an object with the mapper.
 * Writes go to both: the object in memory, and its mapper string form encrypted under the same
 * alias in the backing cache. withMapper must be set before get or put, since both use it.
 */
package com.fennora.core.caching;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fennora.core.encryption.AESEncryptorUtil;
import com.fennora.core.encryption.EncryptedValue;
import com.fennora.core.encryption.UacfEncryptionException;
import com.fennora.core.mapping.Mapper;
import com.fennora.core.util.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values in memory and writes them, mapped to strings and AES-encrypted under the key alias, to a
 * backing cache. A value that can't be decrypted reads as null.
 */
public class EncryptedMemoryCache<T> implements Cache<T> {
    private static final String TAG = "EncryptedMemoryCache";
    private final Map<String, T> memory = new HashMap<>();
    private final AESEncryptorUtil encryptor;
    private final String keyAlias;
    private final Cache<EncryptedValue> backingCache;
    private Mapper mapper;

    public EncryptedMemoryCache(Context context, String keyAlias, Cache<EncryptedValue> backingCache) {
        // The encryptor's second argument is true only below API 23 (Android M).
        this.encryptor = new AESEncryptorUtil(context, Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        this.keyAlias = keyAlias;
        this.backingCache = backingCache;
    }

    public Cache<T> withMapper(Mapper mapper) {
        this.mapper = mapper;
        return this;
    }

    @Override
    public synchronized T get(String cacheKey) {
        if (!memory.containsKey(cacheKey)) {
            EncryptedValue stored = backingCache.get(cacheKey);
            if (stored == null) return null;
            try {
                // A string the mapper can't read is kept in memory as null, so later gets return
                // null without asking the backing cache again.
                memory.put(cacheKey, (T) mapper.tryMapFrom(encryptor.decrypt(keyAlias, stored)));
            } catch (UacfEncryptionException e) {
                Log.e(TAG, "get " + cacheKey, e);
                // Nothing is kept in memory after a decrypt failure, so the next get tries the
                // backing cache again.
                return null;
            }
        }
        return memory.get(cacheKey);
    }

    @Override
    public synchronized void put(String cacheKey, T object) {
        // Memory is updated first, so if encryption fails the value still reads back in this
        // process while the backing cache keeps its old entry.
        memory.put(cacheKey, object);
        try {
            encryptor.generateAndStoreEncryptionKey(keyAlias);
            backingCache.put(cacheKey, encryptor.encrypt(keyAlias, Strings.toString(mapper.reverseMap(object))));
        } catch (UacfEncryptionException e) {
            Log.e(TAG, "put " + cacheKey, e);
        }
    }

    public synchronized void remove(String cacheKey) {
        memory.remove(cacheKey);
        backingCache.put(cacheKey, null);
    }

    @Override
    public synchronized void clear() {
        memory.clear();
        backingCache.clear();
    }
}
