package com.ua.rensatix.common.app.injection.module;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager;
import com.ua.zenvenix.ecomm.uacapi.Uacapi;

import javax.inject.Provider;

/**
 * Factory for ProductDataManager; takes Uacapi plus the same LruCache provider type the identity
 * manager factory uses.
 */
public final class ShopModule_ProvideProductDataManagerFactory
    implements Factory<ProductDataManager> {
  private final ShopModule module;

  private final Provider<Uacapi> uacapiProvider;

  private final Provider<LruCache<Object, Object>> lruCacheProvider;

  /**
   * Providers are stored unresolved, so creating this factory does not build Uacapi or the cache.
   */
  public ShopModule_ProvideProductDataManagerFactory(
      ShopModule module, Provider<Uacapi> uacapiProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    this.module = module;
    this.uacapiProvider = uacapiProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public ProductDataManager get() {
    // Resolves Uacapi before the cache on every call, then delegates to the module.
    return provideProductDataManager(module, uacapiProvider.get(), lruCacheProvider.get());
  }

  public static ShopModule_ProvideProductDataManagerFactory create(
      ShopModule module, Provider<Uacapi> uacapiProvider, Provider<LruCache<Object, Object>> lruCacheProvider) {
    return new ShopModule_ProvideProductDataManagerFactory(module, uacapiProvider, lruCacheProvider);
  }

  /** Proxies {@link ShopModule#provideProductDataManager(Uacapi, LruCache)}. */
  public static ProductDataManager provideProductDataManager(
      ShopModule instance, Uacapi uacapi, LruCache<Object, Object> lruCache) {
    // A null ProductDataManager from the module fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProductDataManager(uacapi, lruCache));
  }
}
