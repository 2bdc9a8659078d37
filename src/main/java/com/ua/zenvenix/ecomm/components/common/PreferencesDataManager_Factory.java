package com.ua.zenvenix.ecomm.components.common;

import android.util.LruCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PreferencesDataManager. A new manager is built on each get(), but the cache
 * it receives comes from the provider.
 */
public final class PreferencesDataManager_Factory implements Factory<PreferencesDataManager> {
  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public PreferencesDataManager_Factory(Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public PreferencesDataManager get() {
    // The provider is resolved at get() time, not at construction.
    return newInstance(
        lruCacheProvider.get());
  }

  public static PreferencesDataManager_Factory create(
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new PreferencesDataManager_Factory(lruCacheProvider);
  }

  /**
   * This builds the manager directly from a cache instance without going through Dagger.
   */
  public static PreferencesDataManager newInstance(LruCache<Object, Object> lruCache) {
    return new PreferencesDataManager(lruCache);
  }
}
