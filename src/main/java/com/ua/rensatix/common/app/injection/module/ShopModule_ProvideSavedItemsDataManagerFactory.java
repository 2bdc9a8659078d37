package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.savedItems.data.SavedItemsDataManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import javax.inject.Provider;

/**
 * Needs both the API client and an LruCache keyed and valued by Object; both are resolved anew on
 * each get().
 */
public final class ShopModule_ProvideSavedItemsDataManagerFactory implements Factory<SavedItemsDataManager> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  public ShopModule_ProvideSavedItemsDataManagerFactory(
      ShopModule module,
      Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public SavedItemsDataManager get() {
    // The Uacapi provider is queried before the cache provider, and the results are passed in that
    // order to the module method.
    return provideSavedItemsDataManager(module, uacapiProvider.get(), lruCacheProvider.get());
  }

  public static ShopModule_ProvideSavedItemsDataManagerFactory create(
      ShopModule module,
      Provider<Uacapi> uacapiProvider,
      Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new ShopModule_ProvideSavedItemsDataManagerFactory(
        module, uacapiProvider, lruCacheProvider);
  }

  /** Proxies {@link ShopModule#provideSavedItemsDataManager(Uacapi, LruCache)}. */
  public static SavedItemsDataManager provideSavedItemsDataManager(
      ShopModule instance, Uacapi uacapi, LruCache<Object, Object> lruCache) {
    // A null data manager from the module is rejected here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedItemsDataManager(uacapi, lruCache));
  }
}
