package com.ua.zenvenix.ecomm.components.savedItems.data;

import android.util.LruCache;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger-style factory for SavedItemsDataManager; the interface is named Factory here, so nothing is
 * said of its contract beyond the get() it overrides.
 */
public final class SavedItemsDataManager_Factory implements Factory<SavedItemsDataManager> {
  private final Provider<Uacapi> uacapiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  private final Provider<IdentityManager> identityManagerProvider;

  public SavedItemsDataManager_Factory(
      Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.identityManagerProvider = identityManagerProvider;
  }

  @Override
  public SavedItemsDataManager get() {
    // Each call to get() asks all three providers again, so whether the cache and identity manager
    // are shared across instances depends on how those providers are scoped.
    return newInstance(uacapiProvider.get(), lruCacheProvider.get(), identityManagerProvider.get());
  }

  public static SavedItemsDataManager_Factory create(Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider,
      Provider<IdentityManager> identityManagerProvider) {
    return new SavedItemsDataManager_Factory(uacapiProvider, lruCacheProvider, identityManagerProvider);
  }

  /**
   * Builds a manager directly from already-resolved dependencies, for callers that do not go
   * through the providers.
   */
  public static SavedItemsDataManager newInstance(Uacapi uacapi,
      LruCache<Object, Object> lruCache, IdentityManager identityManager) {
    // The interface's implementation is the app's; it needs no identity manager.
    return new com.ua.rensatix.savedItems.SavedItemsDataManagerImpl(uacapi, lruCache);
  }
}
